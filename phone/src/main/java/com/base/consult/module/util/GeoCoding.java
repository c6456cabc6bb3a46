package com.base.consult.module.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

public final class GeoCoding {

    private GeoCoding() {
    }

    /**
     * The position of the first place the platform's geocoder finds for the text, or null when it
     * finds none or can't be reached.
     */
    public static LatLng getLocationFromAddress(Context context, String address) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocationName(address, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
            }
        } catch (IOException e) {
            // no geocoder service: no position
        }
        return null;
    }
}
