package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getDetails: a caller's details.
 */
public class UserCallerDetailsPojo {
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
