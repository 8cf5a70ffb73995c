/*
 * Maps any reply shaped as a list of id, title and image entries, so one Detail type serves
 * several lookups; image is null where a reply sends none.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of specialitiesList / getAllergiesList / getAllergensList: an id and title list.
 */
public class SpecialityPojo extends DetailsReply<List<SpecialityPojo.Detail>> {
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
