/*
 * Stand-in for Google Sign-In (a sign-in service, not served here). It answers as a device with
 * no Google account signed in, unless the host (a test or the start program) hands one in with
 * setDeviceAccount.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {

    private static GoogleSignInAccount deviceAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** Hands in the account signed in on this device; null signs it out. */
    public static synchronized void setDeviceAccount(GoogleSignInAccount account) {
        deviceAccount = account;
    }

    static synchronized GoogleSignInAccount getDeviceAccount() {
        return deviceAccount;
    }
}
