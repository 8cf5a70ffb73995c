/*
 * Models medicine search results as a DetailsReply typed on a list of Detail rows. Each row
 * carries four Strings: item name, id, generic name and strength.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getSearchMedicines: the catalogue medicines matching a search. */
public class GetMedicinesListPojo extends DetailsReply<List<GetMedicinesListPojo.Detail>>
{
    public static class Detail
    {
        private String itemName;
        /**
         * The id is a String and is the only field in the row that identifies the medicine, unlike
         * the display text fields.
         */
        private String id;
        private String genericName;
        private String strength;

        public String getItemName() {
            return itemName;
        }

        public String getId() {
            return id;
        }

        public String getGenericName() {
            return genericName;
        }

        public String getStrength() {
            return strength;
        }
    }
}
