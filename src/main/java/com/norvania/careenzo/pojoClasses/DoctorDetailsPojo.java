/*
 * Models the getDoctors reply: details is one Details object, not a list, holding a doctor's
 * profile as nineteen string fields. Fees, the rating and the emergency status all stay text, so
 * any arithmetic or comparison is left to the caller after parsing.
 */
package com.norvania.careenzo.pojoClasses;

/** Reply of getDoctors: one doctor's profile, fees and rating. */
public class DoctorDetailsPojo extends DetailsReply<DoctorDetailsPojo.Details>
{
    /**
     * Named Details, unlike the Detail used by the other replies here, so callers must refer to
     * DoctorDetailsPojo.Details.
     */
    public static class Details
    {
        private String clinicType;
        private String image;
        private String username;
        private String email;
        private String phone;
        private String about;
        /**
         * onlineCharges, offlineCharges and emergencyFee are separate strings; a value such as
         * "500" must be parsed before it can be added or compared, and Integer.parseInt throws on
         * a null or non-numeric one.
         */
        private String onlineCharges;
        /**
         * clinicAddress and address are both kept; nothing here picks one over the other.
         */
        private String clinicAddress;
        private String address;
        private String speciality;
        /**
         * rating is text too, so "4.5" and "4.50" differ as strings though they are equal as
         * numbers.
         */
        private String rating;
        private String offlineCharges;
        private String emergencyFee;
        private String qualification;
        private String emergencyStatus;
        private String gender;
        private String language;
        private String hospitalName;
        private String clinicName;

        public String getClinicType() {
            return clinicType;
        }

        public String getImage() {
            return image;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getAbout() {
            return about;
        }

        public String getOnlineCharges() {
            return onlineCharges;
        }

        public String getClinicAddress() {
            return clinicAddress;
        }

        public String getAddress() {
            return address;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getRating() {
            return rating;
        }

        public String getOfflineCharges() {
            return offlineCharges;
        }

        public String getEmergencyFee() {
            return emergencyFee;
        }

        public String getQualification() {
            return qualification;
        }

        public String getEmergencyStatus() {
            return emergencyStatus;
        }

        public String getGender() {
            return gender;
        }

        public String getLanguage() {
            return language;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getClinicName() {
            return clinicName;
        }
    }
}
