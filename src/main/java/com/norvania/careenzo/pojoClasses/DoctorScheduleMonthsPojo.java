/*
 * Models the getScheduleMonths reply in two nested levels: details lists one Detail per month, and
 * each month holds a list of Day rows. Each Day splits its hours into morning, afternoon and
 * evening, each with a shift type and start and end times, all as strings.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getScheduleMonths: a doctor's schedule by month, with each day's shifts. */
public class DoctorScheduleMonthsPojo extends DetailsReply<List<DoctorScheduleMonthsPojo.Detail>>
{
    public static class Detail
    {
        /**
         * count is a string sent next to month; nothing here ties it to the size of days, so the
         * two can differ.
         */
        private String count;
        private String month;
        /**
         * days stays null if the month has no days key, so iterate it only after a null check.
         */
        private List<Day> days;

        public String getCount() {
            return count;
        }

        public String getMonth() {
            return month;
        }

        public List<Day> getDays() {
            return days;
        }

        public static class Day
        {
            private String workingDays;
            /**
             * The getter keeps the field's spelling, getMroningShiftType, which callers must use.
             */
            private String mroningShiftType;
            /**
             * Start and end times are text; comparing "9:00" with "10:00" as strings puts "10:00"
             * first, so parse them before ordering.
             */
            private String morningStartTime;
            private String morningEndTime;
            private String afternoonShiftType;
            private String afternoonStartTime;
            private String afternoonEndTime;
            private String eveningShiftType;
            private String eveningStartTime;
            private String eveningEndTime;
            private String id;

            public String getWorkingDays() {
                return workingDays;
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

            public String getAfternoonShiftType() {
                return afternoonShiftType;
            }

            public String getAfternoonStartTime() {
                return afternoonStartTime;
            }

            public String getAfternoonEndTime() {
                return afternoonEndTime;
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

            public String getId() {
                return id;
            }
        }
    }
}
