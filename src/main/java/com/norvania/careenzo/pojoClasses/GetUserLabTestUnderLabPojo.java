/*
 * Models one patient's lab orders in four levels. DetailsReply is typed on a list of Detail, one
 * per order date. Each holds Record entries for individual orders, each Record holds Order tests,
 * and each Order may list ProfileTest names. A caller walks date, then record, then test, then
 * profile members.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getUserLabOrdersNew: one patient's orders at a lab, grouped by date.
 */
public class GetUserLabTestUnderLabPojo extends DetailsReply<List<GetUserLabTestUnderLabPojo.Detail>> {
    /**
     * One date group. Its orderDate heads the group; each Record inside repeats its own orderDate.
     */
    public static class Detail {
        private String orderDate;
        /**
         * Returns null rather than an empty list when a date has no records.
         */
        private List<Record> records;

        public String getOrderDate() {
            return orderDate;
        }

        public List<Record> getRecords() {
            return records;
        }

        /**
         * One lab order with payment status, appointment, customer contact, status and tests.
         * Nothing here checks that its orderDate matches the enclosing group.
         */
        public static class Record {
            private String id;
            private String orderDate;
            private String paymentStatus;
            private String appointment;
            private String username;
            private String countryCode;
            private String phone;
            private String address;
            /**
             * pname is a separate String from username; the class keeps both and picks neither for
             * display.
             */
            private String pname;
            private String userImage;
            private String status;
            /**
             * The tests of this order. Returns null if none were received.
             */
            private List<Order> orders;

            public String getId() {
                return id;
            }

            public String getOrderDate() {
                return orderDate;
            }

            public String getPaymentStatus() {
                return paymentStatus;
            }

            public String getAppointment() {
                return appointment;
            }

            public String getUsername() {
                return username;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public String getPname() {
                return pname;
            }

            public String getUserImage() {
                return userImage;
            }

            public String getStatus() {
                return status;
            }

            public List<Order> getOrders() {
                return orders;
            }

            /**
             * One ordered test with name, price, testType and type as Strings. The price is not
             * summed across tests here.
             */
            public static class Order {
                private String testName;
                private String price;
                private String testType;
                private String type;
                /**
                 * Lists the member tests when the order is a profile; for a single test it may be
                 * null or empty, so check it before use.
                 */
                private List<ProfileTest> profileTest;

                public String getTestName() {
                    return testName;
                }

                public String getPrice() {
                    return price;
                }

                public String getTestType() {
                    return testType;
                }

                public String getType() {
                    return type;
                }

                public List<ProfileTest> getProfileTest() {
                    return profileTest;
                }

                /**
                 * Holds only a testName, whereas the matching class in LabAllOrdersPojo names its
                 * field title, so the two are not interchangeable.
                 */
                public static class ProfileTest {
                    private String testName;

                    public String getTestName() {
                        return testName;
                    }
                }
            }
        }
    }
}
