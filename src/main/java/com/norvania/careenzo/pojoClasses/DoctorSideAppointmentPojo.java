/*
 * Models the reply shared by three doctor-side booking lists: details is a list of Detail, one per
 * booking, carrying the patient's name, image and address with the booking's date, time, slot,
 * status and ids, all as strings.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getDoctorPatientUpcomingAppointments / getDoctorUserPastAppointments /
 * getDoctorAppointmentsHistory: a doctor's bookings with their patients.
 */
public class DoctorSideAppointmentPojo extends DetailsReply<List<DoctorSideAppointmentPojo.Detail>>
{
    /**
     * Static nested, so each list element can be built without a DoctorSideAppointmentPojo
     * instance.
     */
    public static class Detail
    {
        /**
         * appointmentType and type are separate fields; nothing here relates them.
         */
        private String appointmentType;
        private String mname;
        private String relation;
        private String userImage;
        private String userName;
        private String time;
        private String date;
        private String userAddress;
        private String reason;
        private String type;
        private String status;
        private String timeSlot;
        /**
         * imageStatus is held as text; the class does not turn it into a flag.
         */
        private String imageStatus;
        /**
         * id, userId and doctorId arrive as strings; comparing them needs equals, not ==, since
         * two equal ids may be different String objects.
         */
        private String id;
        private String userId;
        private String doctorId;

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

        public String getUserName() {
            return userName;
        }

        public String getTime() {
            return time;
        }

        public String getDate() {
            return date;
        }

        public String getUserAddress() {
            return userAddress;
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

        public String getTimeSlot() {
            return timeSlot;
        }

        public String getImageStatus() {
            return imageStatus;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getDoctorId() {
            return doctorId;
        }
    }
}
