package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getHospitalDetails: the hospitals, with their location. */
public class GetHospitalPojo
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
        private String id;
        private String latitude;
        private String longitude;
        private String companyName;

        public String getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
