/*
 * Maps a user's medicine orders in three nested levels: each Detail is one order with id, date and
 * delivery type, its orders list has an Order per pharmacy with contact and status, and each
 * Order's orderList has the medicine rows bought there. Lists are null, not empty, when the reply
 * omits them.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getUserOrders: a user's medicine orders, per pharmacy.
 */
public class UserOrdersPojo extends DetailsReply<List<UserOrdersPojo.Detail>> {
    public static class Detail {
        private String orderId;
        private String orderDate;
        private String deliveryType;
        private List<Order> orders;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getDeliveryType() {
            return deliveryType;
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
             * Status is per pharmacy within an order, so one order can have pharmacies in
             * different states.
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
             * OrderList is one medicine row; the list itself is the orderList field.
             */
            public static class OrderList {
                private String itemName;
                private String medImage;
                private String medType;
                private String price;
                private String quantity;
                /**
                 * Unlike the single-order reply, each row also brings a totalPrice string; it is
                 * read as sent and never recomputed here from price and quantity, which are
                 * strings too.
                 */
                private String totalPrice;

                public String getItemName() {
                    return itemName;
                }

                public String getMedImage() {
                    return medImage;
                }

                public String getMedType() {
                    return medType;
                }

                public String getPrice() {
                    return price;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getTotalPrice() {
                    return totalPrice;
                }
            }
        }
    }
}
