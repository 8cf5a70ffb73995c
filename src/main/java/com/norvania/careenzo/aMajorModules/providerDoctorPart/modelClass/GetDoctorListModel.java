package com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass;

import java.util.List;

/** Reply of getDoctorPdfList: the doctors and bookings a patient has prescriptions from. */
public class GetDoctorListModel
{
    private String success;
    private String message;
    private List<Detail> details;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Detail> getDetails() {
        return details;
    }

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
