/*
 * Part of the Google Maps stand-in (see README "Stand-ins"): the Web Mercator projection the map
 * draws with, as fractions of the world square (x 0..1 west to east, y 0..1 north to south). At
 * zoom z the world is 256 * 2^z dp wide.
 */
package com.google.android.gms.maps;

final class Mercator {

    static final double TILE_DP = 256;

    private Mercator() {
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    /** Width of the world in pixels at the given zoom. */
    static double worldPx(double zoom, float density) {
        return TILE_DP * density * Math.pow(2, zoom);
    }
}
