/*
 * Lists staff members as Detail entries with id, name, gender, title, image and status, one entry
 * per member in the order the reply gives.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getStaffList: a lab's or pharmacy's staff members.
 */
public class StaffPojo extends DetailsReply<List<StaffPojo.Detail>> {
    public static class Detail {
        private String id;
        private String name;
        private String gender;
        private String title;
        private String image;
        /**
         * Status is a string whose values come from the reply; nothing here maps it to an enum or
         * checks it.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getStatus() {
            return status;
        }
    }
}
