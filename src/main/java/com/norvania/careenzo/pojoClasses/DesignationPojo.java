package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of designationList: the staff designations of one provider type. */
public class DesignationPojo extends DetailsReply<List<DesignationPojo.Detail>>
{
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
