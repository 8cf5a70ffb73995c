/*
 * Models the list reply of test categories, each category carrying id, title and type as strings.
 * The fields have no setters, so only reflective deserialization such as Gson fills them.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getAllTestCategories: lab or radiology test categories.
 */
public class LabCategoriesPojo extends DetailsReply<List<LabCategoriesPojo.Detail>> {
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
