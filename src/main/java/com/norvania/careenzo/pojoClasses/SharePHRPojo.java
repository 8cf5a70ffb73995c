package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of sharedPatientDetails: the patients who shared their records with a doctor.
 */
public class SharePHRPojo {
    private String success;
    private String message;
    private List<Detail> details;
    private String count;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public String getCount() {
        return count;
    }

    public static class Detail {
        private String id;
        private String callerId;
        private String image;
        private String username;
        private String address;

        public String getId() {
            return id;
        }

        public String getCallerId() {
            return callerId;
        }

        public String getImage() {
            return image;
        }

        public String getUsername() {
            return username;
        }

        public String getAddress() {
            return address;
        }
    }
}
