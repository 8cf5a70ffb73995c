/*
 * Stand-in for Google Maps' MarkerOptions (the map renderer is not served here): the builder
 * that the screens chain; nothing is drawn.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }
}
