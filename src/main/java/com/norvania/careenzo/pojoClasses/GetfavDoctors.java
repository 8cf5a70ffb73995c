/*
 * Models favourite doctors as a DetailsReply typed on a list of Detail rows. Each row carries
 * eight Strings: provider id, name, speciality, image, clinic details and favourite status.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * A favourite-doctors reply: the rows of the favourite doctors list.
 */
public class GetfavDoctors extends DetailsReply<List<GetfavDoctors.Detail>> {
    public static class Detail {
        /**
         * The doctor is identified by providerId here, while GetSpecialistPojo rows use id, so
         * code handling both must read the matching field.
         */
        private String providerId;
        private String username;
        private String speciality;
        private String image;
        private String clinicType;
        private String clinicName;
        private String clinicImage;
        /**
         * favStatus is raw text; a caller toggling favourites compares this exact String since
         * nothing here converts it.
         */
        private String favStatus;

        public String getProviderId() {
            return providerId;
        }

        public String getUsername() {
            return username;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getImage() {
            return image;
        }

        public String getClinicType() {
            return clinicType;
        }

        public String getClinicName() {
            return clinicName;
        }

        public String getClinicImage() {
            return clinicImage;
        }

        public String getFavStatus() {
            return favStatus;
        }
    }
}
