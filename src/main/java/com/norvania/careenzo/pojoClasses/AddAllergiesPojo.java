package com.norvania.careenzo.pojoClasses;

/** Reply of addUserAllergies: whether the allergy was saved. */
public class AddAllergiesPojo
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
