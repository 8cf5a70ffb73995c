/*
 * Stand-in for Google Maps' LatLng (the map renderer is not served here): a point in degrees
 * that the screens hand to the map, which draws nothing.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public LatLng(double latitude, double longitude) {
    }
}
