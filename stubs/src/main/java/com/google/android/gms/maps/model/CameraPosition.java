/*
 * Stand-in for Google Maps' CameraPosition (com.google.android.gms.maps.model.CameraPosition; the
 * play-services maps library is not used here, see README "Stand-ins"): where the map camera looks
 * and at which zoom level (no tilt or bearing: the app turns rotation off).
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
