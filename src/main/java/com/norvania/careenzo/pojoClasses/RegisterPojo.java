/*
 * Models one user profile as a single Detail that covers every kind of account: identity and
 * contact fields first, then professional and clinic fields and three fee strings. The
 * deserializer treats every field as optional, so an account without clinic data simply leaves
 * those fields null, and readers must check before use.
 */
package com.norvania.careenzo.pojoClasses;

/**
 * Reply of userLogin / userRegister / socialLogin / getUserDetails / userUpdateProfile: a user's
 * profile, also saved as the signed-in profile.
 */
public class RegisterPojo extends DetailsReply<RegisterPojo.Detail> {
    public static class Detail {
        private String id;
        /**
         * userType is a raw string; code that branches on it must compare strings, and nothing
         * here limits it to known values.
         */
        private String userType;
        private String username;
        private String image;
        private String email;
        private String phone;
        private String address;
        private String gender;
        /**
         * uniqueId is separate from id; both are kept as given and neither is derived from the
         * other here.
         */
        private String uniqueId;
        private String about;
        /**
         * The fields from speciality down hold professional and clinic data; each is null whenever
         * the reply has no such key.
         */
        private String speciality;
        private String qualification;
        private String clinicType;
        private String clinicName;
        private String clinicAddress;
        private String clinicImage;
        /**
         * Online, offline and emergency charges are strings; compare or add them only after
         * parsing, e.g. "500" and "100" sum to 600 once converted.
         */
        private String onlineCharges;
        private String offlineCharges;
        private String emergencyFee;

        public String getId() {
            return id;
        }

        public String getUserType() {
            return userType;
        }

        public String getUsername() {
            return username;
        }

        public String getImage() {
            return image;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getGender() {
            return gender;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public String getAbout() {
            return about;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getQualification() {
            return qualification;
        }

        public String getClinicType() {
            return clinicType;
        }

        public String getClinicName() {
            return clinicName;
        }

        public String getClinicAddress() {
            return clinicAddress;
        }

        public String getClinicImage() {
            return clinicImage;
        }

        public String getOnlineCharges() {
            return onlineCharges;
        }

        public String getOfflineCharges() {
            return offlineCharges;
        }

        public String getEmergencyFee() {
            return emergencyFee;
        }
    }
}
