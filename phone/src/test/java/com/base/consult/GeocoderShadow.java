package com.base.consult;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric shadow of the platform's Geocoder (its own shadow leaves the blocking
 * getFromLocationName unanswered): every place-name lookup finds the addresses set here, none
 * until a test or RunPhone (-Dphone.geocode=lat,lng) sets them. Use with
 * {@code @Config(shadows = GeocoderShadow.class)}.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {

    private static final List<Address> sAddresses = new ArrayList<>();

    /** Every lookup from now on finds this one point. */
    public static void answer(double latitude, double longitude) {
        Address address = new Address(java.util.Locale.ROOT);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        sAddresses.clear();
        sAddresses.add(address);
    }

    public static void reset() {
        sAddresses.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return new ArrayList<>(sAddresses.subList(0, Math.min(maxResults, sAddresses.size())));
    }
}
