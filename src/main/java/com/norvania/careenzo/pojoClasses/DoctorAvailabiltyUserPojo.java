package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getUserDoctorAvailability. Callers name its nested types but read none of their members.
 */
public class DoctorAvailabiltyUserPojo
{
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public static class Detail
    {
    }

    public static class Booking
    {
    }
}
