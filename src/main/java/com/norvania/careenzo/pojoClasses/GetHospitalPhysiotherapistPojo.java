/*
 * Models a hospital's physiotherapist list as a DetailsReply typed on a list of Detail rows. Each
 * row holds five Strings that only getters expose, and an unset one reads as null.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getphysiotherapistDetails: a hospital's physiotherapists. */
public class GetHospitalPhysiotherapistPojo extends DetailsReply<List<GetHospitalPhysiotherapistPojo.Detail>>
{
    public static class Detail
    {
        private String username;
        private String gender;
        /**
         * homeServiceStatus stays raw text with no conversion to a boolean, so callers must
         * compare the exact String the reply carried.
         */
        private String homeServiceStatus;
        private String image;
        private String speciality;

        public String getUsername() {
            return username;
        }

        public String getGender() {
            return gender;
        }

        public String getHomeServiceStatus() {
            return homeServiceStatus;
        }

        public String getImage() {
            return image;
        }

        public String getSpeciality() {
            return speciality;
        }
    }
}
