package com.norvania.careenzo.pojoClasses;

/** Reply of getChannelAndUserId: the token and app id for a video call channel. */
public class GetChannelIdPojo extends DetailsReply<GetChannelIdPojo.Detail>
{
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
