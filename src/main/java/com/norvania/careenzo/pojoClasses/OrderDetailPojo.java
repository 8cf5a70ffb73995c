/*
 * Maps the reply for a single pharmacy order: unlike the list replies, the payload type is one
 * Details object, holding the order's id, date and delivery type, the buyer's contact fields and
 * an orderList of medicine rows.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getOrderDetails: one pharmacy order with its medicines.
 */
public class OrderDetailPojo extends DetailsReply<OrderDetailPojo.Details> {
    public static class Details {
        private String orderId;
        private String orderDate;
        private String image;
        private String deliveryType;
        private String username;
        /**
         * pname is filled from the JSON key of the same name, so renaming the field breaks that
         * mapping.
         */
        private String pname;
        private String address;
        /**
         * Country code and phone come as separate strings; a full number has to be joined by the
         * caller.
         */
        private String countryCode;
        private String phone;
        private List<OrderList> orderList;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getImage() {
            return image;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getUsername() {
            return username;
        }

        public String getPname() {
            return pname;
        }

        public String getAddress() {
            return address;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getPhone() {
            return phone;
        }

        public List<OrderList> getOrderList() {
            return orderList;
        }

        public static class OrderList {
            /**
             * Status lives on each medicine row, so items within one order can carry different
             * statuses.
             */
            private String status;
            private String itemName;
            private String medImage;
            private String medType;
            /**
             * Price and quantity are both strings and no line total is kept here, so a total needs
             * both parsed and multiplied; for example price "20" and quantity "3" give 60.
             */
            private String price;
            private String quantity;

            public String getStatus() {
                return status;
            }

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
        }
    }
}
