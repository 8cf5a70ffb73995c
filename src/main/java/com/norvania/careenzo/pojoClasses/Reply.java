package com.norvania.careenzo.pojoClasses;

/**
 * The envelope of the backend's replies: success is "1" when the call did its work and "0" when it
 * didn't, with the message saying why.
 */
public class Reply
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
