/*
 * Stand-in for the Facebook SDK (a sign-in service, not served here). It answers as a device
 * with no Facebook account signed in, unless the host (a test or the start program) hands one
 * in with setDeviceAccount.
 */
package com.facebook;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookSdk {

    private static JSONObject deviceAccount;

    private FacebookSdk() {
    }

    /** Nothing to set up: the stand-in has no servers to reach. */
    public static void sdkInitialize(Context context) {
    }

    /**
     * Hands in the account signed in on this device, or clears it with a null id. The name is
     * split at its first space into first and last name.
     */
    public static synchronized void setDeviceAccount(String id, String name, String email, String photoUrl) {
        if (id == null) {
            deviceAccount = null;
            return;
        }
        String first = name == null ? "" : name;
        String last = "";
        int space = first.indexOf(' ');
        if (space >= 0) {
            last = first.substring(space + 1);
            first = first.substring(0, space);
        }
        try {
            deviceAccount = new JSONObject()
                    .put("id", id)
                    .put("first_name", first)
                    .put("last_name", last)
                    .put("email", email)
                    .put("picture", new JSONObject().put("data", new JSONObject().put("url", photoUrl)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static synchronized JSONObject getDeviceAccount() {
        return deviceAccount;
    }
}
