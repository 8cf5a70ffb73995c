/*
 * Models the nurse list across hospitals as a DetailsReply typed on a list of Detail rows. Each
 * row holds four Strings read through getters.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getAllNurseDetails: every nurse offering home care.
 */
public class GetNursesAllPojo extends DetailsReply<List<GetNursesAllPojo.Detail>> {
    public static class Detail {
        private String username;
        /**
         * Each nurse row names its hospital by name only; no hospital id is carried.
         */
        private String hospitalName;
        private String gender;
        private String image;

        public String getUsername() {
            return username;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getGender() {
            return gender;
        }

        public String getImage() {
            return image;
        }
    }
}
