/*
 * Stand-in for Google Maps' Marker (com.google.android.gms.maps.model.Marker; the play-services maps
 * library is not used here, see README "Stand-ins"): a marker on a GoogleMap, until removed.
 * Tapping it is GoogleMap.performMarkerClick(marker).
 */
package com.google.android.gms.maps.model;

public final class Marker {

    /** Removes the marker from its map. */
    public interface Remover {
        void remove(Marker marker);
    }

    private final Remover mMap;
    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;

    public Marker(Remover map, MarkerOptions options) {
        mMap = map;
        mPosition = options.getPosition();
        mIcon = options.getIcon();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    /** The image (null: the default pin). */
    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void remove() {
        mMap.remove(this);
    }
}
