/*
 * Stand-in for Google Sign-In's GoogleSignInApi (a sign-in service, not served here). It turns
 * the Intent returned by the stand-in SignInActivity into a result: the account it carries, or
 * a failed result when there is none (no account on the device, or the screen was left).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInApi {

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(SignInActivity.EXTRA_ID) == null) {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(
                data.getStringExtra(SignInActivity.EXTRA_ID),
                data.getStringExtra(SignInActivity.EXTRA_NAME),
                data.getStringExtra(SignInActivity.EXTRA_EMAIL),
                data.getStringExtra(SignInActivity.EXTRA_PHOTO)));
    }
}
