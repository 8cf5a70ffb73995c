/*
 * Adds a count string to the list reply of shared patients; each Detail entry gives the patient's
 * id, callerId, image, username and address.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of sharedPatientDetails: the patients who shared their records with a doctor.
 */
public class SharePHRPojo extends DetailsReply<List<SharePHRPojo.Detail>> {
    /**
     * count sits beside the list and is not computed from it, so it can differ from the list's
     * size; it is null when absent.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public static class Detail {
        private String id;
        /**
         * callerId is read from its own key, separate from id, and kept as sent.
         */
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
