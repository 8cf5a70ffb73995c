/*
 * Holds one entry per patient, each with id, username, image and address strings, as the payload
 * type handed to DetailsReply. With no setters or constructors, values arrive only through
 * reflection, so each field name must match its JSON key.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getPatientTotalLabOrders: the patients who ordered from a lab.
 */
public class LabPatientsPojo extends DetailsReply<List<LabPatientsPojo.Detail>> {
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
