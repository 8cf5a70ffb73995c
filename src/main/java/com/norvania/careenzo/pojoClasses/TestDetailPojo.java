/*
 * Holds one test as a single Detail, joining the test's name, info and price with the offering
 * lab's name, image, address, about text and phone.
 */
package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getLabsTestDetails: one test as a given lab offers it.
 */
public class TestDetailPojo extends DetailsReply<TestDetailPojo.Detail> {
    public static class Detail {
        private String testName;
        /**
         * testInfo is free text kept as given; no formatting is applied here.
         */
        private String testInfo;
        private String price;
        private String companyName;
        private String companyImage;
        private String companyAddress;
        private String about;
        /**
         * The lab's phone is one string, with no separate country code as the pharmacy order reply
         * has.
         */
        private String phone;

        public String getTestName() {
            return testName;
        }

        public String getTestInfo() {
            return testInfo;
        }

        public String getPrice() {
            return price;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyImage() {
            return companyImage;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getAbout() {
            return about;
        }

        public String getPhone() {
            return phone;
        }
    }
}
