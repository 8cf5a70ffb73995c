package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getRadiologyTests: the radiology tests of a category.
 */
public class GetRadioLogyTestPojo {
    private String success;
    private String message;
    private List<Detail> details;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Detail> getDetails() {
        return details;
    }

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
