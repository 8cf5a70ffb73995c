package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getTestList: tests of a type matching a search, for ordering.
 */
public class GetTestListPojo extends DetailsReply<List<GetTestListPojo.Detail>> {
    public static class Detail {
        private String testId;
        private String testName;
        private String type;

        public String getTestId() {
            return testId;
        }

        public String getTestName() {
            return testName;
        }

        public String getType() {
            return type;
        }
    }
}
