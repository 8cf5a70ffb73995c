package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getUserSettings1 / pushNotificationsOnOff: a user's push notification setting.
 */
public class PushNotiPojo extends DetailsReply<PushNotiPojo.Detail> {
    public static class Detail {
        private String notificationStatus;

        public String getNotificationStatus() {
            return notificationStatus;
        }
    }
}
