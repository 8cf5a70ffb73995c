/*
 * Models pharmacy orders in three levels. DetailsReply is typed on a list of Detail, one per order
 * with its id, date, payment status, delivery type and customer contact. Each Detail holds Order
 * groups with a status and contact, and each Order holds OrderList item lines. A caller walks
 * Detail, then orders, then orderList.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getPharmacyOrders / getPharmacyUserOrders: a pharmacy's orders by status or patient.
 */
public class GetPharmacyOrdersPojo extends DetailsReply<List<GetPharmacyOrdersPojo.Detail>> {
    public static class Detail {
        /**
         * Returns null, not an empty list, if the order carried no groups.
         */
        private List<Order> orders;
        /**
         * paymentStatus is raw text; nothing here maps it to fixed values.
         */
        private String paymentStatus;
        private String orderId;
        private String orderDate;
        private String deliveryType;
        private String username;
        private String countryCode;
        private String phone;
        private String address;

        public List<Order> getOrders() {
            return orders;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getDeliveryType() {
            return deliveryType;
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

        /**
         * A group inside one order. It repeats username and phone, which also appear on the
         * enclosing Detail; the class does not make the two levels agree.
         */
        public static class Order {
            /**
             * Status lives on each Order group rather than on Detail, so groups within one order
             * can report different statuses.
             */
            private String status;
            private String username;
            private String phone;
            private String image;
            private List<OrderList> orderList;

            public String getStatus() {
                return status;
            }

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
             * One item line. totalPrice sits beside price and quantity but is not computed here,
             * so a line with price 50 and quantity 2 shows whatever totalPrice was received, not a
             * recomputed 100.
             */
            public static class OrderList {
                private String medType;
                private String totalPrice;
                private String quantity;
                private String itemName;
                private String medImage;
                private String price;

                public String getMedType() {
                    return medType;
                }

                public String getTotalPrice() {
                    return totalPrice;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getItemName() {
                    return itemName;
                }

                public String getMedImage() {
                    return medImage;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
