package com.norvania.careenzo.pojoClasses;

/** Reply of addUserAddress: the delivery address just saved. */
public class AddAddressPojo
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
