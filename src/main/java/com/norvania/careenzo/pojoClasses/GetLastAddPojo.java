/*
 * Models a user's last address. Unlike the list replies, the type argument of DetailsReply is one
 * Detail object, so a caller reads a single address record, not rows.
 */
package com.norvania.careenzo.pojoClasses;

/** Reply of getUserLastAddress: the address a user ordered to last. */
public class GetLastAddPojo extends DetailsReply<GetLastAddPojo.Detail>
{
    public static class Detail
    {
        private String username;
        private String address;
        /**
         * The country code and phone number are kept apart. Joining them into one dialable number
         * is left to the caller.
         */
        private String countryCode;
        private String phone;
        private String addressId;

        public String getUsername() {
            return username;
        }

        public String getAddress() {
            return address;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddressId() {
            return addressId;
        }
    }
}
