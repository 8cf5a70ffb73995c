/*
 * Models a category's radiology tests as a DetailsReply typed on a list of Detail rows, each with
 * an id, a test code and a test name.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getRadiologyTests: the radiology tests of a category.
 */
public class GetRadioLogyTestPojo extends DetailsReply<List<GetRadioLogyTestPojo.Detail>> {
    public static class Detail {
        private String id;
        private String testCode;
        private String testName;

        public String getId() {
            return id;
        }

        public String getTestCode() {
            return testCode;
        }

        public String getTestName() {
            return testName;
        }
    }
}
