/*
 * Models the getPatientAppointedDetails reply as a list of Detail, each pairing one patient's
 * name, image and address with the userId, doctorId, callerId and bookingId strings.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getPatientAppointedDetails: the patients whose bookings a doctor accepted. */
public class DoctorAcceptedPojo extends DetailsReply<List<DoctorAcceptedPojo.Detail>>
{
    public static class Detail
    {
        private String image;
        private String username;
        private String address;
        private String userId;
        private String doctorId;
        /**
         * callerId is kept alongside the other ids as plain text; this class does not parse or
         * validate any id.
         */
        private String callerId;
        private String bookingId;

        public String getImage() {
            return image;
        }

        public String getUsername() {
            return username;
        }

        public String getAddress() {
            return address;
        }

        public String getUserId() {
            return userId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getCallerId() {
            return callerId;
        }

        public String getBookingId() {
            return bookingId;
        }
    }
}
