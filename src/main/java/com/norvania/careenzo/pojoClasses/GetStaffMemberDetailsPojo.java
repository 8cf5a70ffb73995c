package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getStaffDetails: one staff member's profile.
 */
public class GetStaffMemberDetailsPojo {
    private String success;
    private String message;
    private Detail details;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Detail getDetails() {
        return details;
    }

    public static class Detail {
        private String name;
        private String email;
        private String phone;
        private String gender;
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
