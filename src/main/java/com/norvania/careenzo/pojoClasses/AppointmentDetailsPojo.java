/*
 * Types details as one Detail rather than a list, so a caller reads a single object of string
 * fields; every value, dates and times included, stays as the text the reply sent, and the class
 * does no parsing.
 */
package com.norvania.careenzo.pojoClasses;

/** Reply of getUserAppointmentDetails: one booking with its doctor and any reschedule request. */
public class AppointmentDetailsPojo extends DetailsReply<AppointmentDetailsPojo.Detail>
{
    public static class Detail
    {
        /**
         * Nothing in the class writes these fields, so each stays null unless the reply carried
         * its key.
         */
        private String doctorImage;
        private String doctorName;
        private String doctorgender;
        private String status;
        /**
         * The old and current date and time pairs are separate fields; nothing here compares or
         * links them.
         */
        private String oldDate;
        private String oldTime;
        private String rescheduleReason;
        private String type;
        private String reason;
        private String date;
        private String time;

        public String getDoctorImage() {
            return doctorImage;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorgender() {
            return doctorgender;
        }

        public String getStatus() {
            return status;
        }

        public String getOldDate() {
            return oldDate;
        }

        public String getOldTime() {
            return oldTime;
        }

        public String getRescheduleReason() {
            return rescheduleReason;
        }

        public String getType() {
            return type;
        }

        public String getReason() {
            return reason;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }
    }
}
