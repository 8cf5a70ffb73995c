package com.norvania.careenzo.pojoClasses;

/**
 * Reply of staffLogin: the outcome of a staff member's sign-in.
 */
public class StaffRegisterPojo {
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
