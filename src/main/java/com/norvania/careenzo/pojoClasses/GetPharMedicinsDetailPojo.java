/*
 * Models a cart grouped by pharmacy. Besides the DetailsReply list of Detail groups, the top level
 * holds overall totalAmount and allQuantity. Each Detail is one pharmacy with contact fields, its
 * own totals and a list of Medicine lines. A caller reads overall totals here, per-pharmacy totals
 * on each Detail and item lines inside.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getCartLabDetails: the cart grouped by pharmacy, with totals.
 */
public class GetPharMedicinsDetailPojo extends DetailsReply<List<GetPharMedicinsDetailPojo.Detail>> {
    /**
     * The cart-wide totals are Strings as received. Nothing here sums the per-pharmacy totals, so
     * the two levels are never checked against each other.
     */
    private String totalAmount;
    private String allQuantity;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getAllQuantity() {
        return allQuantity;
    }

    public static class Detail {
        private String companyImage;
        private String companyAddress;
        private String phone;
        private String companyName;
        private List<Medicine> medicines;
        /**
         * Per-pharmacy totals sit beside the medicines list as Strings; they are not derived from
         * the Medicine lines in this class.
         */
        private String totalQuantity;
        private String totalPrice;

        public String getCompanyImage() {
            return companyImage;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getPhone() {
            return phone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public List<Medicine> getMedicines() {
            return medicines;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        /**
         * One cart line. Price and quantity are separate Strings and no line total is computed, so
         * a caller wanting price times quantity, say 40 × 3 = 120, must parse both first.
         */
        public static class Medicine {
            private String itemName;
            private String itemImage;
            private String type;
            private String price;
            private String quantity;

            public String getItemName() {
                return itemName;
            }

            public String getItemImage() {
                return itemImage;
            }

            public String getType() {
                return type;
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
