package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getAllTestCategories: lab or radiology test categories.
 */
public class LabCategoriesPojo {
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
        private String type;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
