package com.norvania.careenzo.pojoClasses;

/** A reply that carries what the call returns under "details". */
public class DetailsReply<D> extends Reply
{
    private D details;

    public D getDetails() {
        return details;
    }
}
