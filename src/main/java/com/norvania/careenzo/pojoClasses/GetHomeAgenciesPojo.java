package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of homeagenciesList: the home-care agencies. */
public class GetHomeAgenciesPojo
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
        private String id;
        private String companyName;

        public String getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
