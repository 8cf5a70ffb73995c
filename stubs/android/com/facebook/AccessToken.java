/*
 * Stand-in for the Facebook SDK's AccessToken (a sign-in service, not served here). It names
 * the signed-in user; the current one is set by a successful login and cleared by logOut.
 */
package com.facebook;

public class AccessToken {

    private static AccessToken current;

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
