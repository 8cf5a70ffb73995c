/*
 * Stand-in for the Facebook SDK's AppEventsLogger (an analytics service, not served here):
 * no events are recorded or sent.
 */
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }
}
