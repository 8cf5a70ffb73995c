/*
 * Stand-in for Google Maps' Marker (the map renderer is not served here): a marker that the map
 * has taken; nothing is drawn.
 */
package com.google.android.gms.maps.model;

public final class Marker {
}
