/*
 * Stand-in for the Facebook SDK's LoginManager (a sign-in service, not served here). Login opens
 * the stand-in com.facebook.SignInActivity for a result; the activity's onActivityResult passes
 * it to CallbackManager, which ends here: success with the device's account, else cancel.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.SignInActivity;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private CallbackManager callbackManager;
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, SignInActivity.class), SignInActivity.REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        this.callback = callback;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** Called by CallbackManager with the signed-in user's id, or null when login was cancelled. */
    public void onLoginResult(CallbackManager from, String userId) {
        if (from != callbackManager || callback == null) {
            return;
        }
        if (userId == null) {
            callback.onCancel();
        } else {
            AccessToken token = new AccessToken(userId);
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        }
    }
}
