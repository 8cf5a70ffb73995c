/*
 * Stand-in for Google Maps' CameraUpdate (the map renderer is not served here): a new camera
 * target, with a new zoom or NaN to keep the current one.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
