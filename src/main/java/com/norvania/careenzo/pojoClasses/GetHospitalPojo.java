/*
 * Models the hospital list as a DetailsReply typed on a list of Detail rows, each pairing an id
 * and company name with a location.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getHospitalDetails: the hospitals, with their location. */
public class GetHospitalPojo extends DetailsReply<List<GetHospitalPojo.Detail>>
{
    public static class Detail
    {
        private String id;
        /**
         * Latitude and longitude are Strings. A caller needing numbers must parse them, and
         * Double.parseDouble throws on non-numeric text or on null.
         */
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
