/*
 * Models a lab's orders in four levels. DetailsReply is typed on a list of Detail, one per order
 * with its payment, appointment, contact and status. Each Detail holds Order groups with contact
 * and image, each Order holds OrderList tests, and each test may list ProfileTest members. A
 * caller walks order, then group, then test, then members.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getLabOrders: a lab's orders with their patients and tests.
 */
public class LabAllOrdersPojo extends DetailsReply<List<LabAllOrdersPojo.Detail>> {
    /**
     * One order. Its status and contact fields are read directly, without the date grouping used
     * in GetUserLabTestUnderLabPojo.
     */
    public static class Detail {
        private String id;
        private String orderDate;
        private String paymentStatus;
        private String appointment;
        private String username;
        private String countryCode;
        private String phone;
        private String address;
        private String status;
        /**
         * Returns null, not an empty list, if the order held no groups.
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

        public String getStatus() {
            return status;
        }

        public List<Order> getOrders() {
            return orders;
        }

        /**
         * A group within one order. It repeats username and phone from the enclosing Detail, and
         * the class does not make them agree.
         */
        public static class Order {
            private String username;
            private String phone;
            private String image;
            private List<OrderList> orderList;

            public String getUsername() {
                return username;
            }

            public String getPhone() {
                return phone;
            }

            public String getImage() {
                return image;
            }

            public List<OrderList> getOrderList() {
                return orderList;
            }

            /**
             * One test line. The price is not summed here, so an order total needs each price
             * parsed and added by the caller.
             */
            public static class OrderList {
                private String testName;
                private String price;
                private String testType;
                private String type;
                /**
                 * Lists the member tests for a profile; it may be null for a single test.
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
                 * Holds the member test name under title, unlike the ProfileTest in
                 * GetUserLabTestUnderLabPojo, which uses testName.
                 */
                public static class ProfileTest {
                    private String title;

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }
    }
}
