/*
 * Describes a lab's tests as a list of Detail entries, each nesting its own list of TestParameter
 * rows, so a reply is read two levels deep: the tests, then each test's parameter strings.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getLabTests: a lab's own lab or radiology tests with their parameters.
 */
public class LabTestPojo extends DetailsReply<List<LabTestPojo.Detail>> {
    public static class Detail {
        private String testName;
        private String price;
        private String status;
        /**
         * Null when the reply omits the key, not an empty list, so loops over it need a null
         * check.
         */
        private List<TestParameter> testParameters;

        public String getTestName() {
            return testName;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public List<TestParameter> getTestParameters() {
            return testParameters;
        }

        /**
         * Each parameter row holds a single string read from the key parameters.
         */
        public static class TestParameter {
            private String parameters;

            public String getParameters() {
                return parameters;
            }
        }
    }
}
