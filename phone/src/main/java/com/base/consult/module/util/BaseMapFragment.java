/*
 * Map fragment that asks for fine location permission and, when it is granted, shows the user's
 * position and moves the camera to it. Map setup can start from two places: the getMapAsync
 * callback registered in the constructor, which acts only once injection has provided the
 * LocationViewModel, and onAttach, which injects and then sets up a map that is already available.
 * onStart asks again, reports the answer to analytics and starts location updates in the view
 * model. The camera goes to the last known location, or to fixed bounds when the view model is
 * ready but has no location.
 */
package com.base.consult.module.util;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.location.LocationViewModel;
import com.base.consult.utils.PermissionUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;

import rx.Subscriber;

public class BaseMapFragment extends SupportMapFragment {

    /**
     * Set by injection in onAttach; null before that.
     */
    @Inject
    protected LocationViewModel mLocationViewModel;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((ApplicationController) getActivity().getApplicationContext()).inject(this);

        if (getMap() != null) {
            onMapLoaded(getMap());
        }
    }

    public BaseMapFragment() {
        getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Skipped before injection; in that case onAttach performs the setup once the map
                // exists.
                if (mLocationViewModel != null) {
                    onMapLoaded(googleMap);
                }
            }
        });

    }

    private void onMapLoaded(@NonNull final GoogleMap map) {
        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Permission errors are ignored, which leaves the map without the location
                    // layer.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean isAllowed) {
                        if (isAllowed) {
                            map.setMyLocationEnabled(true);
                            initLocationOnMap(map);
                        }
                    }
                });

        // Rotation and the built-in location button are turned off as soon as the request is
        // subscribed, whatever the permission result.
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean isAllowed) {
                        // Every answer is tracked, as granted or denied.
                        ServiceProvider.get(AnalyticsService.class).trackEvent("permissions",
                                "location", isAllowed.booleanValue() ? "granted" :
                                        "denied");

                        // Location updates start only with permission; a refusal shows the dialog
                        // built by PermissionUtil with the map location message.
                        if (isAllowed) {
                            mLocationViewModel.init();
                        } else {
                            PermissionUtil.generatePermissionDialog(getContext(), R.string.permission_required_map_fine_location).show();
                        }
                    }
                });
    }

    private void initLocationOnMap(@NonNull final GoogleMap map) {
        boolean isReady = mLocationViewModel.isReady();
        Location myPosition = mLocationViewModel.getLastKnownLocation();

        // Three cases: with no location and the view model ready, the camera falls back to fixed
        // bounds; if the view model is not ready, the method waits once for readiness and retries;
        // a known location is shown at zoom level 17.
        if (myPosition == null) {
            if (isReady) {
                centerMapOnBelgium(map);
            } else {
                mLocationViewModel.addSingleReadyListener(new LocationViewModel.OnReadyListener() {
                    @Override
                    public void onReady() {
                        initLocationOnMap(map);
                    }
                });
            }
        } else {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    new LatLng(myPosition.getLatitude(), myPosition.getLongitude()), 17);
            map.moveCamera(cameraUpdate);
        }
    }

    /**
     * Returns true only when the map, view model, view and a last known location all exist;
     * animate chooses between an animated and an instant camera move.
     */
    public boolean moveToMyLocation(boolean animate) {
        if (getMap() != null && mLocationViewModel != null && getView() != null) {
            Location myPosition = mLocationViewModel.getLastKnownLocation();
            if (myPosition != null) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        new LatLng(myPosition.getLatitude(), myPosition.getLongitude()), 17);
                if (animate)
                    getMap().animateCamera(cameraUpdate);
                else
                    getMap().moveCamera(cameraUpdate);
                return true;
            }
        }
        return false;
    }

    private void centerMapOnBelgium(@NonNull GoogleMap map) {
        LatLng southWest = new LatLng(49.1314084139986, 2.57080078125);
        LatLng northEast = new LatLng(51.481382896100975, 6.1248780000000);
        // The two corners form the bounds, and 17 is the padding in pixels kept around them.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                new LatLngBounds(southWest, northEast), 17
        );

        map.moveCamera(cameraUpdate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
