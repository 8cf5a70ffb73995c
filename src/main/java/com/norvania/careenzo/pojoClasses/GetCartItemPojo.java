/*
 * Models the getCartLists reply as a list of Detail, one per cart line, combining the medicine,
 * its pharmacy and the line's price and quantity. Every value is a string, so a total must be
 * parsed first: price "20" and quantity "3" give 60 only after converting both.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getCartLists: the lines of a user's medicine cart. */
public class GetCartItemPojo extends DetailsReply<List<GetCartItemPojo.Detail>>
{
    public static class Detail
    {
        private String price;
        private String quantity;
        private String type;
        private String itemName;
        private String companyName;
        private String companyImage;
        private String itemImage;
        /**
         * pharmacyId, medicineId and id are three separate id strings; nothing here checks that
         * the lines share one pharmacy.
         */
        private String pharmacyId;
        private String medicineId;
        private String id;

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getType() {
            return type;
        }

        public String getItemName() {
            return itemName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyImage() {
            return companyImage;
        }

        public String getItemImage() {
            return itemImage;
        }

        public String getPharmacyId() {
            return pharmacyId;
        }

        public String getMedicineId() {
            return medicineId;
        }

        public String getId() {
            return id;
        }
    }
}
