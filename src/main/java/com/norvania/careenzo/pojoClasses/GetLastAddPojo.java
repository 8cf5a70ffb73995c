package com.norvania.careenzo.pojoClasses;

/** Reply of getUserLastAddress: the address a user ordered to last. */
public class GetLastAddPojo
{
    private String success;
    private String message;
    private Detail details;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Detail getDetails() {
        return details;
    }

    public static class Detail
    {
        private String username;
        private String address;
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
