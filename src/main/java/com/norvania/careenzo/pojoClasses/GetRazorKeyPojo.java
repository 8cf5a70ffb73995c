package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getAppKeys: the payment gateway key.
 */
public class GetRazorKeyPojo extends DetailsReply<GetRazorKeyPojo.Detail> {
    public static class Detail {
        private String razorpayKey;

        public String getRazorpayKey() {
            return razorpayKey;
        }
    }
}
