package com.norvania.careenzo.pojoClasses;

/**
 * Reply of acceptRejectBookings / userAcceptRejectBookings: whether a booking's new status was
 * saved.
 */
public class AcceptRejectRequestPojo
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
