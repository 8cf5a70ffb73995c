package com.norvania.careenzo.pojoClasses;

/** Reply of userBookingAppointment: the id of the new booking. */
public class BookingAppoinmentPojo extends DetailsReply<BookingAppoinmentPojo.Detail>
{
    public static class Detail
    {
        private String id;

        public String getId() {
            return id;
        }
    }
}
