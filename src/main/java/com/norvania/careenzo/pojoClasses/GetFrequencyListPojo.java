package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getFrequencyList: the dosage frequencies a prescription can use. */
public class GetFrequencyListPojo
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
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
