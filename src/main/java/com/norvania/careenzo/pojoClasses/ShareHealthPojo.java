package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getUserSettings / userChangeAlert: whom a user shares health records with.
 */
public class ShareHealthPojo extends DetailsReply<ShareHealthPojo.Detail> {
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
