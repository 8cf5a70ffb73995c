package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getPharmacyPatients: the patients who ordered from a pharmacy.
 */
public class GetPharmacyPatientPojo {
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
        private String id;
        private String username;
        private String image;
        private String address;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getImage() {
            return image;
        }

        public String getAddress() {
            return address;
        }
    }
}
