/*
 * Holds the parsed doctor prescription list reply, with each doctor or booking as one Detail row
 * of strings.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass;

import com.norvania.careenzo.pojoClasses.DetailsReply;
import java.util.List;

/** Reply of getDoctorPdfList: the doctors and bookings a patient has prescriptions from. */
public class GetDoctorListModel extends DetailsReply<List<GetDoctorListModel.Detail>>
{
    /**
     * One entry of the list; it has only getters, so nothing in this class changes its values once
     * they are filled.
     */
    public static class Detail
    {
        private String image;
        private String username;
        private String email;
        private String userId;
        private String doctorId;

        public String getImage() {
            return image;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getUserId() {
            return userId;
        }

        public String getDoctorId() {
            return doctorId;
        }
    }
}
