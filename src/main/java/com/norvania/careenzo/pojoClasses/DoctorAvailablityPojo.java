package com.norvania.careenzo.pojoClasses;

/** Reply of doctorAvailability: whether the doctor's availability was saved. */
public class DoctorAvailablityPojo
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
