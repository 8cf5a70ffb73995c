/*
 * Models the getDoctorHomeDetailsAll reply as a list of Detail, one per doctor, with five display
 * strings: name, gender, image and the hospital and agency names. No field carries an id, so a row
 * alone cannot select a doctor for another call.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getDoctorHomeDetailsAll: the doctors who make home visits. */
public class GetDoctorAllPojo extends DetailsReply<List<GetDoctorAllPojo.Detail>>
{
    public static class Detail
    {
        private String username;
        private String gender;
        private String hospitalName;
        private String homeAgencieName;
        private String image;

        public String getUsername() {
            return username;
        }

        public String getGender() {
            return gender;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHomeAgencieName() {
            return homeAgencieName;
        }

        public String getImage() {
            return image;
        }
    }
}
