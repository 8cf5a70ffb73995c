package com.norvania.careenzo.modelClass;

import com.norvania.careenzo.pojoClasses.Reply;

/** Reply of getUserBookingId. */
public class BookingIdModel extends Reply
{
}
