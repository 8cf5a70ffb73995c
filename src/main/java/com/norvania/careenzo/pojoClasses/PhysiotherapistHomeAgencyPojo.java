package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getPhysiotherapistHomeAgencies: the physiotherapists of a home-care agency.
 */
public class PhysiotherapistHomeAgencyPojo {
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

    public static class Detail {
        private String username;
        private String email;
        private String gender;
        private String speciality;
        private String image;

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getImage() {
            return image;
        }
    }
}
