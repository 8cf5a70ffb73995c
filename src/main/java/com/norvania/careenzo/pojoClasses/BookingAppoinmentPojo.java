package com.norvania.careenzo.pojoClasses;

/** Reply of userBookingAppointment: the id of the new booking. */
public class BookingAppoinmentPojo
{
    private String success;
    private String message;
    private Detail details;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Detail getDetails() {
        return details;
    }

    public static class Detail
    {
        private String id;

        public String getId() {
            return id;
        }
    }
}
