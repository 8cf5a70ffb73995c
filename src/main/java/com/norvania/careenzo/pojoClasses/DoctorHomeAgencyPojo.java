/*
 * Models the getDoctorHomeAgencies reply as a list of Detail, one per linked doctor, with five
 * display strings and no id, so a row here cannot by itself identify a doctor for a later call.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getDoctorHomeAgencies: the doctors linked to a home-care agency. */
public class DoctorHomeAgencyPojo extends DetailsReply<List<DoctorHomeAgencyPojo.Detail>>
{
    public static class Detail
    {
        private String username;
        private String email;
        private String gender;
        private String speciality;
        private String image;

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getImage() {
            return image;
        }
    }
}
