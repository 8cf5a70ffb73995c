/*
 * Maps a user's lab orders as three nested levels: each Detail is an order with its date and
 * appointment, its orders list holds one Order per lab with that lab's contact and status, and
 * each Order's orderList holds the tests booked there. A screen reads it by walking Detail, then
 * Order, then OrderList, and each list may be null when the reply leaves its key out.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getUserLabOrders: a user's lab test orders, per lab.
 */
public class MyLabOrdersPojo extends DetailsReply<List<MyLabOrdersPojo.Detail>> {
    public static class Detail {
        private String id;
        private String orderDate;
        private String appointment;
        private List<Order> orders;

        public String getId() {
            return id;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getAppointment() {
            return appointment;
        }

        public List<Order> getOrders() {
            return orders;
        }

        public static class Order {
            private String companyName;
            private String companyImage;
            private String companyAddress;
            private String phone;
            /**
             * Status is kept per lab, not per order, so one order can show different states for
             * different labs.
             */
            private String status;
            private List<OrderList> orderList;

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyImage() {
                return companyImage;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public String getPhone() {
                return phone;
            }

            public String getStatus() {
                return status;
            }

            public List<OrderList> getOrderList() {
                return orderList;
            }

            /**
             * OrderList names one test row, not a list; the list is the orderList field that holds
             * these rows.
             */
            public static class OrderList {
                private String testName;
                private String testType;
                /**
                 * Price is a string per test; a total for a lab has to be summed by the caller
                 * after parsing each one.
                 */
                private String price;

                public String getTestName() {
                    return testName;
                }

                public String getTestType() {
                    return testType;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
