/*
 * Lists the labs that offer one test; each entry pairs a lab id and a test id with the lab's name,
 * image, address, description and its price. Every value, ids and price included, is kept as the
 * string the reply sent.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getLabs: the labs offering a test, with their price for it.
 */
public class LabsParticularTestPojo extends DetailsReply<List<LabsParticularTestPojo.Detail>> {
    public static class Detail {
        private String labId;
        private String testId;
        private String companyName;
        private String companyImage;
        private String companyAddress;
        private String about;
        /**
         * A string, so any sum or sort on it must parse it first; an absent key gives null.
         */
        private String price;

        public String getLabId() {
            return labId;
        }

        public String getTestId() {
            return testId;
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

        public String getPrice() {
            return price;
        }
    }
}
