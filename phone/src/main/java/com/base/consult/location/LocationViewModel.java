package com.base.consult.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's location, read from the platform's LocationManager once the location permission is
 * granted (init) and kept up to date when updates are requested.
 */
public class LocationViewModel {

    public interface OnReadyListener {
        void onReady();
    }

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final List<OnReadyListener> mReadyListeners = new ArrayList<>();
    private Location mLastKnownLocation;
    private boolean mReady;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mLastKnownLocation = location;
            setReady();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationViewModel(Context appContext) {
        mContext = appContext;
        mLocationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Takes the newest last known location of the enabled providers; ready from then on, even
     * when there is none. Needs the location permission.
     */
    public void init() {
        for (String provider : mLocationManager.getProviders(true)) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location != null && (mLastKnownLocation == null || location.getTime() > mLastKnownLocation.getTime())) {
                mLastKnownLocation = location;
            }
        }
        setReady();
    }

    /**
     * True once the location has been looked up (init) or has come in.
     */
    public boolean isReady() {
        return mReady;
    }

    /**
     * The last location known, or null.
     */
    public Location getLastKnownLocation() {
        return mLastKnownLocation;
    }

    /**
     * Called once, when the location is ready (at once if it is).
     */
    public void addSingleReadyListener(OnReadyListener listener) {
        if (mReady) {
            listener.onReady();
        } else {
            mReadyListeners.add(listener);
        }
    }

    /**
     * Follows the GPS location (minimum time in ms and distance in m between updates) while the
     * location permission is granted; without it nothing is asked.
     */
    public void requestLocationUpdate(long minTime, float minDistance) {
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance,
                    mLocationListener, Looper.getMainLooper());
        }
    }

    private void setReady() {
        mReady = true;
        List<OnReadyListener> listeners = new ArrayList<>(mReadyListeners);
        mReadyListeners.clear();
        for (OnReadyListener listener : listeners) {
            listener.onReady();
        }
    }
}
