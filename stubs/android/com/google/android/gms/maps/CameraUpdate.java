/*
 * Stand-in for Google Maps' CameraUpdate (the map renderer is not served here): a camera move
 * that the map takes and draws nothing for.
 */
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
