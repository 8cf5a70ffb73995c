package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getUnitsList: the dosage units a doctor can prescribe in.
 */
public class GetUnitsPojo extends DetailsReply<List<GetUnitsPojo.Detail>> {
    public static class Detail {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
