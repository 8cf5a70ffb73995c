package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getFormsList: the medicine forms a prescription can use. */
public class GetFormPojo
{
    private String success;
    private String message;
    private List<Detail> details;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public static class Detail
    {
        private String genericName;

        public String getGenericName() {
            return genericName;
        }
    }
}
