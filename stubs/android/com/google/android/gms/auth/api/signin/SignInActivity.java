/*
 * Stand-in for the Google Sign-In screen (a sign-in service, not served here). It shows
 * nothing: it returns RESULT_OK with the account handed in through GoogleSignIn.setDeviceAccount
 * (the e-mail only when it was asked for), or RESULT_CANCELED when no account is on the device.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInActivity extends Activity {

    static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    static final String EXTRA_ID = "id";
    static final String EXTRA_NAME = "displayName";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_PHOTO = "photoUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account = GoogleSignIn.getDeviceAccount();
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent()
                    .putExtra(EXTRA_ID, account.getId())
                    .putExtra(EXTRA_NAME, account.getDisplayName())
                    .putExtra(EXTRA_PHOTO, account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString());
            if (getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
                data.putExtra(EXTRA_EMAIL, account.getEmail());
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
