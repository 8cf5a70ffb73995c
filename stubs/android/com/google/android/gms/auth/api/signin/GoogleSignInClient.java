/*
 * Stand-in for Google Sign-In's GoogleSignInClient (a sign-in service, not served here). Its
 * sign-in Intent opens the stand-in SignInActivity.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class)
                .putExtra(SignInActivity.EXTRA_REQUEST_EMAIL, options.requestEmail);
    }
}
