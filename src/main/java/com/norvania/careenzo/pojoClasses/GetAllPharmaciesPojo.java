/*
 * Models the getPharmacyDetails reply as a list of Detail, one per pharmacy, with its display
 * strings and an id string.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getPharmacyDetails: the pharmacies a patient can order from. */
public class GetAllPharmaciesPojo extends DetailsReply<List<GetAllPharmaciesPojo.Detail>>
{
    public static class Detail
    {
        private String companyImage;
        private String companyName;
        private String phone;
        private String companyAddress;
        private String about;
        /**
         * id is the only field that marks a row; the others are free text and nothing here keeps
         * them unique between pharmacies.
         */
        private String id;

        public String getCompanyImage() {
            return companyImage;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getPhone() {
            return phone;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getAbout() {
            return about;
        }

        public String getId() {
            return id;
        }
    }
}
