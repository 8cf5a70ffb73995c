/*
 * Stand-in for the Facebook SDK's CallbackManager (a sign-in service, not served here). It
 * hands the login screen's result to the callback registered with LoginManager.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;

public class CallbackManager {

    private CallbackManager() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SignInActivity.REQUEST_CODE) {
            return false;
        }
        String userId = data == null ? null : data.getStringExtra(SignInActivity.EXTRA_USER_ID);
        LoginManager.getInstance().onLoginResult(this, resultCode == Activity.RESULT_OK ? userId : null);
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
