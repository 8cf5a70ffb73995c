package com.norvania.careenzo.pojoClasses;

/** Reply of getChannelAndUserId: the token and app id for a video call channel. */
public class GetChannelIdPojo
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
        private String token;
        private String appId;

        public String getToken() {
            return token;
        }

        public String getAppId() {
            return appId;
        }
    }
}
