/*
 * Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps.GoogleMap; the play-services maps
 * library is not used here, see README "Stand-ins"): the members the phone app calls, the map's
 * state (camera, markers, my-location layer, UI settings) kept for a test to read, and taps that a
 * test makes (performMarkerClick, performMapClick) run the registered listeners as on the real map.
 * Camera moves apply at once (an animation ends where the move would) and tell the camera listener.
 * The map is drawn by the view of its SupportMapFragment.
 */
package com.google.android.gms.maps;

import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        /** true: the click is handled; false: the map centres on the marker. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final View mView;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final Marker.Remover mRemover = new Marker.Remover() {
        @Override
        public void remove(Marker marker) {
            if (mMarkers.remove(marker)) {
                mView.invalidate();
            }
        }
    };
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private boolean mMyLocationEnabled;
    private boolean mLoaded;

    private OnMapLoadedCallback mOnMapLoadedCallback;
    private OnMapClickListener mOnMapClickListener;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnCameraChangeListener mOnCameraChangeListener;

    GoogleMap(View view) {
        mView = view;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        DisplayMetrics metrics = mView.getResources().getDisplayMetrics();
        // before layout the map is taken to fill the screen
        int width = mView.getWidth() > 0 ? mView.getWidth() : metrics.widthPixels;
        int height = mView.getHeight() > 0 ? mView.getHeight() : metrics.heightPixels;
        mCameraPosition = update.apply(mCameraPosition, width, height, metrics.density);
        mView.invalidate();
        if (mOnCameraChangeListener != null) {
            mOnCameraChangeListener.onCameraChange(mCameraPosition);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(mRemover, options);
        mMarkers.add(marker);
        mView.invalidate();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        mMarkers.clear();
        mView.invalidate();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(mMarkers));
    }

    /** Invoked once when the map has loaded; at once if it already has. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (mLoaded && callback != null) {
            callback.onMapLoaded();
        } else {
            mOnMapLoadedCallback = callback;
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mOnCameraChangeListener = listener;
    }

    /**
     * A tap on a marker of this map: the marker click listener decides; when it does not handle the
     * tap the camera centres on the marker. Returns whether the listener handled it.
     */
    public boolean performMarkerClick(Marker marker) {
        if (!mMarkers.contains(marker)) {
            return false;
        }
        boolean handled = mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker);
        if (!handled) {
            animateCamera(new CameraUpdate(marker.getPosition(), Float.NaN, null, 0));
        }
        return handled;
    }

    /** A tap on the map away from any marker. */
    public void performMapClick(LatLng point) {
        if (mOnMapClickListener != null) {
            mOnMapClickListener.onMapClick(point);
        }
    }

    List<Marker> markers() {
        return mMarkers;
    }

    View getView() {
        return mView;
    }

    void onLoaded() {
        mLoaded = true;
        if (mOnMapLoadedCallback != null) {
            OnMapLoadedCallback callback = mOnMapLoadedCallback;
            mOnMapLoadedCallback = null;
            callback.onMapLoaded();
        }
    }
}
