package com.norvania.careenzo.pojoClasses;

/** Reply of doctorAvailability: whether the doctor's availability was saved. */
public class DoctorAvailablityPojo extends Reply
{
}
