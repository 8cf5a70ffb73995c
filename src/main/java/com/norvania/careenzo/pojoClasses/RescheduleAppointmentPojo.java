package com.norvania.careenzo.pojoClasses;

/**
 * Reply of rescheduleAppointment: the outcome of moving an appointment.
 */
public class RescheduleAppointmentPojo {
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
