/*
 * Models physiotherapists across hospitals as a DetailsReply typed on a list of Detail rows, each
 * holding four Strings exposed only by getters.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getphysiotherapistDetailsAll: every physiotherapist offering home care.
 */
public class GetPhysiotherapistDetailsAllPojo extends DetailsReply<List<GetPhysiotherapistDetailsAllPojo.Detail>> {
    public static class Detail {
        private String username;
        private String gender;
        /**
         * Each row names its hospital by text only; no hospital id is present to link it to a
         * hospital record.
         */
        private String hospitalName;
        private String image;

        public String getUsername() {
            return username;
        }

        public String getGender() {
            return gender;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getImage() {
            return image;
        }
    }
}
