package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getNurseDetails: a hospital's nurses. */
public class GetHospitalNursesPojo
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
        private String username;
        private String gender;
        private String image;
        private String speciality;

        public String getUsername() {
            return username;
        }

        public String getGender() {
            return gender;
        }

        public String getImage() {
            return image;
        }

        public String getSpeciality() {
            return speciality;
        }
    }
}
