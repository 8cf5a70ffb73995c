/*
 * Models doctors to book as a DetailsReply typed on a list of Detail rows. Each row combines
 * profile fields, a distance, favourite and emergency flags, and online and offline charges, all
 * as Strings that nothing here assigns.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getSpecialistDoctors / getDoctorsBySearch / getDoctorFavouriteList: doctors to book.
 */
public class GetSpecialistPojo extends DetailsReply<List<GetSpecialistPojo.Detail>> {
    public static class Detail {
        private String id;
        private String username;
        private String speciality;
        private String clinicName;
        private String qualification;
        private String rating;
        private String image;
        /**
         * Distance is text and nothing here gives its unit; sorting by it needs parsing first.
         */
        private String distance;
        /**
         * favStatus is raw text; nothing here turns it into a boolean, so the caller compares the
         * exact value.
         */
        private String favStatus;
        /**
         * The emergency fee is only meaningful together with emergencyStatus; the class does not
         * link the two.
         */
        private String emergencyStatus;
        private String emergencyFee;
        /**
         * Online and offline charges are separate Strings, so the fee shown depends on which
         * consultation mode the caller picks.
         */
        private String onlineCharges;
        private String offlineCharges;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getClinicName() {
            return clinicName;
        }

        public String getQualification() {
            return qualification;
        }

        public String getRating() {
            return rating;
        }

        public String getImage() {
            return image;
        }

        public String getDistance() {
            return distance;
        }

        public String getFavStatus() {
            return favStatus;
        }

        public String getEmergencyStatus() {
            return emergencyStatus;
        }

        public String getEmergencyFee() {
            return emergencyFee;
        }

        public String getOnlineCharges() {
            return onlineCharges;
        }

        public String getOfflineCharges() {
            return offlineCharges;
        }
    }
}
