/*
 * Carries booking notifications as a list, each entry naming both sides of the appointment: the
 * doctor by name and image and the user by username and userimage, with a time and a status
 * string.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of bookingNotifications: appointment notifications for a user or doctor.
 */
public class NotificationUserPojo extends DetailsReply<List<NotificationUserPojo.Detail>> {
    public static class Detail {
        private String id;
        private String doctorName;
        private String doctorImage;
        /**
         * Doctor and user fields exist on every entry, so the same type serves either reader; any
         * key the reply leaves out stays null.
         */
        private String username;
        private String userimage;
        private String time;
        private String status;

        public String getId() {
            return id;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorImage() {
            return doctorImage;
        }

        public String getUsername() {
            return username;
        }

        public String getUserimage() {
            return userimage;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }
    }
}
