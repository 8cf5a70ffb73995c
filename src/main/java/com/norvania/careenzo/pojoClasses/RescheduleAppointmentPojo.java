package com.norvania.careenzo.pojoClasses;

/**
 * Reply of rescheduleAppointment: the outcome of moving an appointment.
 */
public class RescheduleAppointmentPojo extends Reply {
}
