/*
 * Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps.CameraUpdate; the
 * play-services maps library is not used here, see README "Stand-ins"): a camera move, worked out
 * against the map's size when the map applies it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng mTarget;
    /** NaN: keep the zoom. */
    private final float mZoom;
    private final LatLngBounds mBounds;
    private final int mPadding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        mTarget = target;
        mZoom = zoom;
        mBounds = bounds;
        mPadding = padding;
    }

    /** The camera position after this update on a map of the given size in pixels. */
    CameraPosition apply(CameraPosition current, int width, int height, float density) {
        if (mBounds == null) {
            return new CameraPosition(mTarget, GoogleMap.clampZoom(Float.isNaN(mZoom) ? current.zoom : mZoom));
        }
        // the largest zoom at which the bounds fit inside the map less the padding on each side
        double west = Mercator.x(mBounds.southwest.longitude);
        double east = Mercator.x(mBounds.northeast.longitude);
        if (east < west) {
            east += 1;
        }
        double north = Mercator.y(mBounds.northeast.latitude);
        double south = Mercator.y(mBounds.southwest.latitude);
        double availableWidth = width - 2.0 * mPadding;
        double availableHeight = height - 2.0 * mPadding;
        float zoom;
        if (availableWidth <= 0 || availableHeight <= 0) {
            zoom = GoogleMap.MIN_ZOOM;
        } else {
            double world = Mercator.worldPx(0, density);
            double zoomX = Math.log(availableWidth / (world * (east - west))) / Math.log(2);
            double zoomY = Math.log(availableHeight / (world * (south - north))) / Math.log(2);
            zoom = GoogleMap.clampZoom((float) Math.min(zoomX, zoomY));
        }
        double centerX = (west + east) / 2;
        LatLng center = new LatLng(Mercator.latitude((north + south) / 2),
                Mercator.longitude(centerX > 1 ? centerX - 1 : centerX));
        return new CameraPosition(center, zoom);
    }
}
