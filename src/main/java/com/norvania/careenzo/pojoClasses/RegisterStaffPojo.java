package com.norvania.careenzo.pojoClasses;

/**
 * Reply of addStaff: the outcome of adding a staff member.
 */
public class RegisterStaffPojo {
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
