package com.norvania.careenzo.pojoClasses;

/** Reply of forgotPassword: whether the reset mail was sent. */
public class ForgotPasswordPojo extends Reply
{
}
