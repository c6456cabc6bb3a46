/*
 * Static-only helper that reports whether the GPS provider is switched on; the private constructor
 * keeps it from being instantiated.
 */
package com.base.consult.location;

import android.content.Context;
import android.location.LocationManager;

public final class LocationUtils {

    private LocationUtils() {
    }

    /**
     * Whether the device's GPS location provider is switched on.
     */
    public static boolean isGpsAvailable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
