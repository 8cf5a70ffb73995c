package com.norvania.careenzo.pojoClasses;

/**
 * Reply of acceptRejectBookings / userAcceptRejectBookings: whether a booking's new status was
 * saved.
 */
public class AcceptRejectRequestPojo extends Reply
{
}
