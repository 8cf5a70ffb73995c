/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (the push service is not served here).
 * A data message: the sender and the key/value data that the backend queued for this device.
 * Only data messages are delivered here, so getNotification() is always null.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return null;
    }

    public static class Notification {
        private Notification() {
        }

        public String getBody() {
            return null;
        }
    }
}
