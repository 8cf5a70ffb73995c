/*
 * Stand-in for Google Play services' Auth entry point (a sign-in service, not served here).
 * GoogleSignInApi reads the result that the stand-in sign-in screen returned.
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
