/*
 * Models the reply shared by userUpcomingAppointments and getPendingAppointments: details is a
 * list of Detail, one per booking, each carrying patient, doctor and booking fields side by side
 * as strings. The class only holds data; no method filters, sorts or converts it.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of userUpcomingAppointments / getPendingAppointments: a patient's bookings with their
 * doctors.
 */
public class DocPendindAppointmentPojo extends DetailsReply<List<DocPendindAppointmentPojo.Detail>>
{
    /**
     * Static nested, so each list element can be created with no enclosing
     * DocPendindAppointmentPojo instance.
     */
    public static class Detail
    {
        /**
         * Nothing in the class assigns these fields, so a caller reading a key the reply left out
         * gets null.
         */
        private String userName;
        private String userGender;
        private String date;
        private String time;
        private String reason;
        private String appointmentType;
        private String mname;
        private String relation;
        private String userImage;
        private String type;
        private String doctorName;
        private String speciality;
        private String status;
        private String doctorImage;
        /**
         * timeSlot is kept apart from time; both are plain text and nothing here checks that they
         * agree.
         */
        private String timeSlot;
        /**
         * id and doctorId arrive as strings, not numbers, so callers compare them as text with
         * equals, not ==, since two equal ids may be different String objects.
         */
        private String id;
        private String doctorId;

        public String getUserName() {
            return userName;
        }

        public String getUserGender() {
            return userGender;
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

        public String getAppointmentType() {
            return appointmentType;
        }

        public String getMname() {
            return mname;
        }

        public String getRelation() {
            return relation;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getType() {
            return type;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getStatus() {
            return status;
        }

        public String getDoctorImage() {
            return doctorImage;
        }

        public String getTimeSlot() {
            return timeSlot;
        }

        public String getId() {
            return id;
        }

        public String getDoctorId() {
            return doctorId;
        }
    }
}
