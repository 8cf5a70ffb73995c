/*
 * Holds one booking as a single Detail rather than a list, giving the patient's name, image,
 * address and gender together with the booking's date, time, reason and type.
 */
package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getPatientBooking: one booking with its patient, for the doctor.
 */
public class PatientDetailDoctorPojo extends DetailsReply<PatientDetailDoctorPojo.Detail> {
    public static class Detail {
        private String userName;
        private String userImage;
        private String userAddress;
        private String userGender;
        /**
         * Date and time are separate strings in whatever format the reply uses; nothing here
         * parses or joins them.
         */
        private String date;
        private String time;
        private String reason;
        /**
         * Type is a plain string; the values it can take come from the reply and are not checked
         * here.
         */
        private String type;

        public String getUserName() {
            return userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getUserGender() {
            return userGender;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getReason() {
            return reason;
        }

        public String getType() {
            return type;
        }
    }
}
