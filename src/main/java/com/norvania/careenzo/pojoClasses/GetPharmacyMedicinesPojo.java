/*
 * Models a pharmacy's own medicine list as a DetailsReply typed on a list of Detail rows, each
 * with a title, type and image String.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getPharmacyMedicines (pharmacy side): the pharmacy's own medicines.
 */
public class GetPharmacyMedicinesPojo extends DetailsReply<List<GetPharmacyMedicinesPojo.Detail>> {
    public static class Detail {
        private String title;
        private String type;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getImage() {
            return image;
        }
    }
}
