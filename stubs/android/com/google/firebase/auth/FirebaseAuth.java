/*
 * Stand-in for Firebase Authentication (the sign-in service is not served here). The app never
 * signs a user in to it, so there is no user to sign out.
 */
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
