package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getAllDoctors: doctors a patient can share health records with, and whether they are
 * shared.
 */
public class GetDoctorsPojo
{
    private String success;
    private String message;
    private List<Detail> details;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Detail> getDetails() {
        return details;
    }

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
