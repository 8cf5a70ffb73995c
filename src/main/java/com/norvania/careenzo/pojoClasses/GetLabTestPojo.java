/*
 * Models a lab test list as a DetailsReply typed on a list of Detail rows. Each row mixes String
 * fields with a nested list of TestParameter entries, and nothing here assigns any field.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getTests: the lab tests of one category, with the parameters of each profile. */
public class GetLabTestPojo extends DetailsReply<List<GetLabTestPojo.Detail>>
{
    public static class Detail
    {
        private String title;
        private String testCode;
        private String type;
        /**
         * minRange and maxRange are Strings that nothing here parses or compares, so a range check
         * must parse both, and the order is not enforced.
         */
        private String minRange;
        private String maxRange;
        /**
         * getTestParameters returns null rather than an empty list when the row carried no
         * parameters, so iterate only after a null check.
         */
        private List<TestParameter> testParameters;
        private String id;

        public String getTitle() {
            return title;
        }

        public String getTestCode() {
            return testCode;
        }

        public String getType() {
            return type;
        }

        public String getMinRange() {
            return minRange;
        }

        public String getMaxRange() {
            return maxRange;
        }

        public List<TestParameter> getTestParameters() {
            return testParameters;
        }

        public String getId() {
            return id;
        }

        /**
         * Holds a single String per parameter entry. A row may have any number of these entries,
         * including none.
         */
        public static class TestParameter
        {
            private String parameters;

            public String getParameters() {
                return parameters;
            }
        }
    }
}
