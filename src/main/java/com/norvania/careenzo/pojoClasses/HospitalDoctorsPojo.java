/*
 * Models a hospital's doctors as a DetailsReply typed on a list of Detail rows, each holding five
 * Strings that only getters expose.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getHospitalDotorDetails: the doctors of a hospital.
 */
public class HospitalDoctorsPojo extends DetailsReply<List<HospitalDoctorsPojo.Detail>> {
    public static class Detail {
        private String username;
        private String speciality;
        private String gender;
        /**
         * homeServiceStatus is raw text with no conversion to a boolean, so a caller compares the
         * exact value received.
         */
        private String homeServiceStatus;
        private String image;

        public String getUsername() {
            return username;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getGender() {
            return gender;
        }

        public String getHomeServiceStatus() {
            return homeServiceStatus;
        }

        public String getImage() {
            return image;
        }
    }
}
