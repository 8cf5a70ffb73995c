/*
 * Maps a list of the user's appointments, each entry carrying the booking's id with the doctor and
 * user ids, the doctor's name, image and speciality, the date, time, reason, type and status, plus
 * appointmentType, mname, relation and refundStatus strings. One type serves every history list,
 * so readers should expect any of these fields to be null when a reply omits it.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of the user's appointment history lists (all, cancelled, past, missed, rejected).
 */
public class UserAppointmentHistoryPojo extends DetailsReply<List<UserAppointmentHistoryPojo.Detail>> {
    public static class Detail {
        private String id;
        private String doctorId;
        private String userId;
        private String doctorName;
        private String doctorImage;
        private String speciality;
        private String date;
        private String time;
        private String reason;
        private String type;
        private String status;
        /**
         * appointmentType is kept apart from type; both are strings whose values the reply sets.
         */
        private String appointmentType;
        private String mname;
        private String relation;
        private String refundStatus;

        public String getId() {
            return id;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getUserId() {
            return userId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorImage() {
            return doctorImage;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getReason() {
            return reason;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getAppointmentType() {
            return appointmentType;
        }

        public String getMname() {
            return mname;
        }

        public String getRelation() {
            return relation;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        /**
         * The only setter among these reply types: refundStatus can be changed after the reply is
         * read, so an entry can be updated in place while every other field stays as parsed.
         */
        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }
    }
}
