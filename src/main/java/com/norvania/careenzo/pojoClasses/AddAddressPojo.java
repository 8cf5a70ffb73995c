/*
 * Models the addUserAddress reply: the details slot of DetailsReply is typed as the single nested
 * Detail, so the saved address comes back as one object, not a list.
 */
package com.norvania.careenzo.pojoClasses;

/** Reply of addUserAddress: the delivery address just saved. */
public class AddAddressPojo extends DetailsReply<AddAddressPojo.Detail>
{
    /**
     * Static, so it can be built without an AddAddressPojo instance.
     */
    public static class Detail
    {
        private String username;
        private String address;
        private String phone;
        private String countryCode;
        private String id;

        public String getUsername() {
            return username;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getId() {
            return id;
        }
    }
}
