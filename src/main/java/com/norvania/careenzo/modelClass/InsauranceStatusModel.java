package com.norvania.careenzo.modelClass;

/** Reply of getInsuranceStatus. */
public class InsauranceStatusModel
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
