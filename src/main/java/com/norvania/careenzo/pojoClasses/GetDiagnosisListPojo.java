package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getDaignosisList: the diagnosis codes matching a search. */
public class GetDiagnosisListPojo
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
        private String code;
        private String shortDesc;
        private String id;

        public String getCode() {
            return code;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public String getId() {
            return id;
        }
    }
}
