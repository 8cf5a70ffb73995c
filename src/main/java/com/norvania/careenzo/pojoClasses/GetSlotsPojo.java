/*
 * Models a doctor's availability. DetailsReply is typed on a list of Detail, one per working-day
 * entry, each describing morning, afternoon and evening shifts by type, start, end and slot
 * length. A separate top-level bookings list holds taken times. A caller combines the shifts of a
 * day with bookings to see which times remain free.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getDoctorsAvailability: a doctor's working days with their shifts, and the times
 * already booked.
 */
public class GetSlotsPojo extends DetailsReply<List<GetSlotsPojo.Detail>> {
    /**
     * Bookings sit beside the details list rather than inside each day, so a caller matches them
     * to a day by date. This returns null if none were received.
     */
    private List<Booking> bookings;

    public List<Booking> getBookings() {
        return bookings;
    }

    /**
     * One working-day entry. Each of the three shifts uses four parallel Strings, so reading a
     * shift means taking its type, start, end and slot together.
     */
    public static class Detail {
        private String id;
        private String workingDays;
        /**
         * status and officeStatus are separate raw Strings; nothing here combines them into one
         * availability flag.
         */
        private String status;
        private String officeStatus;
        private String mroningShiftType;
        private String morningStartTime;
        private String morningEndTime;
        /**
         * The slot value is text. Nothing here divides a shift into slots, so a 09:00 to 10:00
         * shift with 15-minute slots yields four only if a caller computes it.
         */
        private String morningTimeSlot;
        private String afternoonShiftType;
        private String afternoonStartTime;
        private String afternoonEndTime;
        private String afternoonTimeSlot;
        private String eveningShiftType;
        private String eveningStartTime;
        private String eveningEndTime;
        private String eveningTimeSlot;

        public String getId() {
            return id;
        }

        public String getWorkingDays() {
            return workingDays;
        }

        public String getStatus() {
            return status;
        }

        public String getOfficeStatus() {
            return officeStatus;
        }

        public String getMroningShiftType() {
            return mroningShiftType;
        }

        public String getMorningStartTime() {
            return morningStartTime;
        }

        public String getMorningEndTime() {
            return morningEndTime;
        }

        public String getMorningTimeSlot() {
            return morningTimeSlot;
        }

        public String getAfternoonShiftType() {
            return afternoonShiftType;
        }

        public String getAfternoonStartTime() {
            return afternoonStartTime;
        }

        public String getAfternoonEndTime() {
            return afternoonEndTime;
        }

        public String getAfternoonTimeSlot() {
            return afternoonTimeSlot;
        }

        public String getEveningShiftType() {
            return eveningShiftType;
        }

        public String getEveningStartTime() {
            return eveningStartTime;
        }

        public String getEveningEndTime() {
            return eveningEndTime;
        }

        public String getEveningTimeSlot() {
            return eveningTimeSlot;
        }
    }

    /**
     * One taken time. Date and time are separate Strings, and comparing them with shift slots
     * needs both to use the same format, which this class does not check.
     */
    public static class Booking {
        private String date;
        private String time;

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }
    }
}
