/*
 * Models the getUserAllergyList reply as a list of Detail, one per allergy, each holding three
 * free-text strings and no id, so this class alone cannot name a row in a later update.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getUserAllergyList: a patient's recorded allergies. */
public class GetAllergiesPojo extends DetailsReply<List<GetAllergiesPojo.Detail>>
{
    public static class Detail
    {
        private String allergyName;
        private String allergenName;
        private String reaction;

        public String getAllergyName() {
            return allergyName;
        }

        public String getAllergenName() {
            return allergenName;
        }

        public String getReaction() {
            return reaction;
        }
    }
}
