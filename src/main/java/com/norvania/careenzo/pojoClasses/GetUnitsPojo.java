package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getUnitsList: the dosage units a doctor can prescribe in.
 */
public class GetUnitsPojo {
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

    public static class Detail {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
