package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of designationList: the staff designations of one provider type. */
public class DesignationPojo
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
        private String id;

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }
}
