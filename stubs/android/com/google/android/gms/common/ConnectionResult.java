/*
 * Stand-in for Google Play services' ConnectionResult (the services are not served here): the
 * status codes that GoogleApiAvailability answers with.
 */
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
