/*
 * Stand-in for Google Maps' SupportMapFragment (com.google.android.gms.maps.SupportMapFragment; the
 * play-services maps library is not used here, and the served one is AndroidX-only, see README
 * "Stand-ins"): a support-library fragment whose view is a plain map view. Its GoogleMap exists from
 * onCreateView on; shortly after (a post to the main thread, like the real map's start-up) every
 * getMapAsync callback receives it, then the map reports itself loaded.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> mReadyCallbacks = new ArrayList<>();
    private GoogleMap mMap;
    private boolean mReady;

    private final Runnable mDeliverMap = new Runnable() {
        @Override
        public void run() {
            mReady = true;
            while (!mReadyCallbacks.isEmpty()) {
                mReadyCallbacks.remove(0).onMapReady(mMap);
            }
            mMap.onLoaded();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapSurfaceView view = new MapSurfaceView(inflater.getContext());
        mMap = new GoogleMap(view);
        view.setMap(mMap);
        mReady = false;
        mHandler.post(mDeliverMap);
        return view;
    }

    /** Hands the map to the callback on the main thread once it is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        mReadyCallbacks.add(callback);
        if (mReady) {
            mHandler.post(mDeliverMap);
        }
    }

    /** The map, or null before the fragment's view is made. */
    public GoogleMap getMap() {
        return mMap;
    }
}
