package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of specialitiesList / getAllergiesList / getAllergensList: an id and title list.
 */
public class SpecialityPojo {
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
        private String id;
        private String title;
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
