package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getUserSettings / userChangeAlert: whom a user shares health records with.
 */
public class ShareHealthPojo {
    private String success;
    private String message;
    private Detail details;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Detail getDetails() {
        return details;
    }

    public static class Detail {
        private String shareAll;
        private String consultedOnly;

        public String getShareAll() {
            return shareAll;
        }

        public String getConsultedOnly() {
            return consultedOnly;
        }
    }
}
