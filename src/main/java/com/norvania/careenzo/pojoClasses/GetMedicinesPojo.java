/*
 * Models one page of a pharmacy's medicines as a DetailsReply typed on a list of Detail rows. Each
 * row has seven String fields that nothing in the class sets.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getPharmacyMedicines on the patient side: one page of a pharmacy's medicines. */
public class GetMedicinesPojo extends DetailsReply<List<GetMedicinesPojo.Detail>>
{
    public static class Detail
    {
        private String image;
        private String type;
        private String itemName;
        /**
         * The price is a String. A total needs parsing, for instance new BigDecimal(text), which
         * throws on null or non-numeric text.
         */
        private String retailPrice;
        private String genericName;
        private String id;
        /**
         * Each row names its own pharmacyId, so a caller can take the pharmacy from any row
         * without a separate field.
         */
        private String pharmacyId;

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getItemName() {
            return itemName;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public String getGenericName() {
            return genericName;
        }

        public String getId() {
            return id;
        }

        public String getPharmacyId() {
            return pharmacyId;
        }
    }
}
