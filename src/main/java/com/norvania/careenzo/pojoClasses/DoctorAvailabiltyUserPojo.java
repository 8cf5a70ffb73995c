package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getUserDoctorAvailability. Callers name its nested types but read none of their members.
 */
public class DoctorAvailabiltyUserPojo extends Reply
{
    public static class Detail
    {
    }

    public static class Booking
    {
    }
}
