package com.norvania.careenzo.modelClass;

/** Reply of getUserBookingId. */
public class BookingIdModel
{
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
