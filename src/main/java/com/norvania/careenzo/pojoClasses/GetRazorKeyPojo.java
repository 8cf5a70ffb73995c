package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getAppKeys: the payment gateway key.
 */
public class GetRazorKeyPojo {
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
        private String razorpayKey;

        public String getRazorpayKey() {
            return razorpayKey;
        }
    }
}
