package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getUserSettings1 / pushNotificationsOnOff: a user's push notification setting.
 */
public class PushNotiPojo {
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

    public static class Detail {
        private String notificationStatus;

        public String getNotificationStatus() {
            return notificationStatus;
        }
    }
}
