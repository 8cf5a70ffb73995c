package com.norvania.careenzo.pojoClasses;

/** Reply of forgotPassword: whether the reset mail was sent. */
public class ForgotPasswordPojo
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
