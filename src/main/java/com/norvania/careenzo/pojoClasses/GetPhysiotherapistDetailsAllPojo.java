package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getphysiotherapistDetailsAll: every physiotherapist offering home care.
 */
public class GetPhysiotherapistDetailsAllPojo {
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
        private String gender;
        private String hospitalName;
        private String image;

        public String getUsername() {
            return username;
        }

        public String getGender() {
            return gender;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getImage() {
            return image;
        }
    }
}
