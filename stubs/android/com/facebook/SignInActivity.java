/*
 * Stand-in for the Facebook login screen (a sign-in service, not served here). It shows
 * nothing: it returns RESULT_OK with the id of the account handed in through
 * FacebookSdk.setDeviceAccount, or RESULT_CANCELED when no account is signed in on the device.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class SignInActivity extends Activity {

    public static final int REQUEST_CODE = 1760;
    static final String EXTRA_USER_ID = "com.facebook.user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject account = FacebookSdk.getDeviceAccount();
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_USER_ID, account.optString("id")));
        }
        finish();
    }
}
