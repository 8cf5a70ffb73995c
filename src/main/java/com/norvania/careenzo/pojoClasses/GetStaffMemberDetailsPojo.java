/*
 * Models one staff member's profile. DetailsReply is typed on a single Detail, not a list, and the
 * six Strings there are read through getters.
 */
package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getStaffDetails: one staff member's profile.
 */
public class GetStaffMemberDetailsPojo extends DetailsReply<GetStaffMemberDetailsPojo.Detail> {
    public static class Detail {
        private String name;
        private String email;
        private String phone;
        private String gender;
        /**
         * title is a plain String beside name; nothing here joins the two for display.
         */
        private String title;
        private String image;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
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
    }
}
