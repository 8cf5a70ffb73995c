/*
 * Models the getUserAddress reply as a list of Detail, one per saved address; each row carries the
 * same five strings as the single object in the addUserAddress reply, though the two types are
 * separate.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getUserAddress: a user's saved delivery addresses. */
public class GetAddressesPojo extends DetailsReply<List<GetAddressesPojo.Detail>>
{
    public static class Detail
    {
        private String username;
        private String countryCode;
        private String phone;
        private String address;
        private String id;

        public String getUsername() {
            return username;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }
    }
}
