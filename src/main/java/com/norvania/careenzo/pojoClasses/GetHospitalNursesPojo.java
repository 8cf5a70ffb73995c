/*
 * Models a hospital's nurse list as a DetailsReply typed on a list of Detail rows. Each row keeps
 * four String fields that nothing here assigns, so a getter returns null for any field the object
 * never received.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getNurseDetails: a hospital's nurses. */
public class GetHospitalNursesPojo extends DetailsReply<List<GetHospitalNursesPojo.Detail>>
{
    public static class Detail
    {
        private String username;
        private String gender;
        /**
         * The image value is kept as the raw String; nothing here loads it or turns it into a full
         * address.
         */
        private String image;
        private String speciality;

        public String getUsername() {
            return username;
        }

        public String getGender() {
            return gender;
        }

        public String getImage() {
            return image;
        }

        public String getSpeciality() {
            return speciality;
        }
    }
}
