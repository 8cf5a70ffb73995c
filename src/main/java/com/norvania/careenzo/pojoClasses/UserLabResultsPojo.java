/*
 * Maps lab results four levels deep: each Detail groups a date's orders with a totalOrders string,
 * its records list holds Record objects, each Record holds a reports list, and a Report carries
 * one result with its unit and range, a PDF link, and a profileTest list of sub-results with the
 * same result fields. A reader walks Detail, Record, Report and then ProfileTest, checking each
 * list for null.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getUserResultOrders: a user's lab results, grouped by order date.
 */
public class UserLabResultsPojo extends DetailsReply<List<UserLabResultsPojo.Detail>> {
    public static class Detail {
        private String orderDate;
        /**
         * totalOrders is a string sent by the reply, not the size of records; parse it before any
         * arithmetic.
         */
        private String totalOrders;
        private List<Record> records;

        public String getOrderDate() {
            return orderDate;
        }

        public String getTotalOrders() {
            return totalOrders;
        }

        public List<Record> getRecords() {
            return records;
        }

        public static class Record {
            /**
             * A Record wraps only its reports list and nothing else.
             */
            private List<Report> reports;

            public List<Report> getReports() {
                return reports;
            }

            public static class Report {
                private String reportType;
                private String type;
                private String testName;
                private String created;
                private String result;
                private String unitName;
                /**
                 * minRange and maxRange are strings; to flag a result out of range, parse all
                 * three, e.g. result "11" with range "4" to "10" lies above the maximum.
                 */
                private String minRange;
                private String maxRange;
                /**
                 * resultPdf is separate from the value fields, so a report may hold a file,
                 * values, or both; either can be null.
                 */
                private String resultPdf;
                private List<ProfileTest> profileTest;

                public String getReportType() {
                    return reportType;
                }

                public String getType() {
                    return type;
                }

                public String getTestName() {
                    return testName;
                }

                public String getCreated() {
                    return created;
                }

                public String getResult() {
                    return result;
                }

                public String getUnitName() {
                    return unitName;
                }

                public String getMinRange() {
                    return minRange;
                }

                public String getMaxRange() {
                    return maxRange;
                }

                public String getResultPdf() {
                    return resultPdf;
                }

                public List<ProfileTest> getProfileTest() {
                    return profileTest;
                }

                /**
                 * ProfileTest repeats Report's name, result, unit and range fields without type,
                 * date or PDF, so shared display code must handle both shapes.
                 */
                public static class ProfileTest {
                    private String testName;
                    private String result;
                    private String unitName;
                    private String minRange;
                    private String maxRange;

                    public String getTestName() {
                        return testName;
                    }

                    public String getResult() {
                        return result;
                    }

                    public String getUnitName() {
                        return unitName;
                    }

                    public String getMinRange() {
                        return minRange;
                    }

                    public String getMaxRange() {
                        return maxRange;
                    }
                }
            }
        }
    }
}
