package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getAllDoctors: doctors a patient can share health records with, and whether they are
 * shared.
 */
public class GetDoctorsPojo extends DetailsReply<List<GetDoctorsPojo.Detail>>
{
    public static class Detail
    {
        private String image;
        private String speciality;
        private String username;
        private String shareStatus;
        private String id;

        public String getImage() {
            return image;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getUsername() {
            return username;
        }

        public String getShareStatus() {
            return shareStatus;
        }

        public String getId() {
            return id;
        }
    }
}
