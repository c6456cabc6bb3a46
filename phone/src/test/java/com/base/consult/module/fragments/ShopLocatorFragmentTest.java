/*
 * Robolectric tests for the shop locator screen, opened through a deep link. They cover map pins
 * and clustering, the shop info sheet, place suggestions served by a local PlacesServer with
 * coordinates from GeocoderShadow, locate-me with a simulated GPS fix, and the dialog shown when
 * location permission is refused. The places server runs once for the whole class, and its URL
 * reaches SearchSuggestionsAdapter through a system property; both are undone after the class. The
 * shadow's canned answer is reset after each test. openShopLocator fills mDashboard, mFragment and
 * mMap for the test that calls it, and it waits for the first pins.
 */
package com.base.consult.module.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.base.consult.GeocoderShadow;
import com.base.consult.PhoneTestSupport;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.activity.StartUpActivity;
import com.base.consult.core.model.provider.DataProvider;
import com.base.consult.module.search.view.StyledSearchView;
import com.base.consult.module.util.SearchSuggestionsAdapter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.operator.ShopsHandler;
import stubs.places.PlacesServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class ShopLocatorFragmentTest extends PhoneTestSupport {

    private static final PlacesServer PLACES = new PlacesServer();

    @BeforeClass
    public static void startPlaces() throws Exception {
        PLACES.start(0);
        // The property is set for the whole class, before any test opens the screen.
        System.setProperty(SearchSuggestionsAdapter.PLACES_URL_PROPERTY, PLACES.getUrl());
    }

    @AfterClass
    public static void stopPlaces() {
        PLACES.stop();
        System.clearProperty(SearchSuggestionsAdapter.PLACES_URL_PROPERTY);
    }

    @After
    public void forgetPlaces() {
        // Resetting keeps a canned answer from one test out of the next.
        GeocoderShadow.reset();
    }

    private DashboardActivity mDashboard;
    private ShopLocatorFragment mFragment;
    private GoogleMap mMap;

    @Test
    public void shopsArePinnedClusterTapZoomsInShopTapShowsItsInfo() {
        openShopLocator();
        refresh();
        // After the refresh, all shops sit under a single cluster pin at the starting zoom.
        assertEquals(1, mMap.getMarkers().size());

        // Tapping the cluster zooms in, so it splits into several pins.
        mMap.performMarkerClick(mMap.getMarkers().get(0));
        assertTrue(mMap.getMarkers().size() > 1);
        mMap.performMarkerClick(markerAt(51.2075, 3.2215));
        // Advances the main looper by one second so the info sheet can finish moving before its
        // position and texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<String> texts = texts(mFragment.viewStoreInfo);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("BASE Shop Brugge Steenstraat",
                "Steenstraat 40, 8000 Brugge", "10:00 - 18:30", "050/33 72 90", "shop.brugge@example.be")));
        // the sheet has slid up from below the map's bottom edge
        assertTrue(mFragment.viewStoreInfo.getY() < mFragment.mapContainer.getHeight());

        // the shop's hours are gone: no day of the hours shown before stays
        for (JsonElement shop : SERVER.server().handler(ShopsHandler.class).shops()) {
            // Only shop 107's entry on the server is changed; the stored shop keeps its hours
            // until the tap below refetches it.
            if ("107".equals(shop.getAsJsonObject().get("id").getAsString())) {
                shop.getAsJsonObject().addProperty("openinghours", "");
            }
        }
        // Tapping the same pin again must refresh the sheet from the server. That happens
        // asynchronously, so the old hours are polled for until gone.
        mMap.performMarkerClick(markerAt(51.2075, 3.2215));
        waitFor(() -> !texts(mFragment.viewStoreInfo).contains("10:00 - 18:30"));
    }

    @Test
    public void chosenPlaceSuggestionMovesTheMapThere() {
        // The canned answer is set before opening, so choosing a suggestion resolves to these
        // coordinates.
        GeocoderShadow.answer(50.8798, 4.7005);
        openShopLocator();
        View decor = mDashboard.getWindow().getDecorView();
        find(decor, View.class, "Search").performClick();
        final SearchView search = find(decor, StyledSearchView.class, null);

        // Passing false types the query without submitting it. Suggestions come back
        // asynchronously from the places server, hence the wait.
        search.setQuery("Leu", false);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return search.getSuggestionsAdapter().getCount() > 0;
            }
        });
        // a tap on the first suggestion row
        ((AutoCompleteTextView) search.findViewById(R.id.search_src_text)).getOnItemClickListener()
                .onItemClick(null, null, 0, 0);
        settle();

        // The chosen suggestion's text replaces the typed query, and the camera moves to the
        // geocoded point at zoom 15.
        assertEquals("Leuven, Belgium", search.getQuery().toString());
        assertCamera(50.8798, 4.7005, 15);
    }

    @Test
    public void locateMeCentresOnTheDeviceWhenAllowed() {
        // Both the permission and the fix are in place before opening, so the first camera move
        // already centres on the device at zoom 17.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.85);
        here.setLongitude(4.35);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        openShopLocator();
        assertCamera(50.85, 4.35, 17);

        // The camera is moved away first, so the button's effect can be seen.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(51, 3), 8));
        mFragment.mBtnLocateMe.performClick();

        assertCamera(50.85, 4.35, 17);
    }

    @Test
    public void refusedLocationIsExplained() {
        openShopLocator();

        // Without a granted permission, opening the screen leads to a permission request. The test
        // answers it as denied, using the recorded request code and permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(mDashboard).getLastRequestedPermission();
        mDashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        settle();

        assertEquals(mDashboard.getString(R.string.permission_required_map_fine_location),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Opens consult://shoplocator/home, logged in, and waits for the shops' pins. */
    private void openShopLocator() {
        loggedIn();
        mDashboard = startApp(new Intent(app(), StartUpActivity.class).setData(Uri.parse("consult://shoplocator/home")));
        mFragment = (ShopLocatorFragment) mDashboard.getContentFragment();
        // The map comes from the map fragment inside the shop locator's child fragment manager.
        mMap = ((SupportMapFragment) mFragment.getChildFragmentManager().findFragmentById(R.id.container_map)).getMap();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Pins appear only after the shops load asynchronously, so every test starts from
                // a map that already has markers.
                return !mMap.getMarkers().isEmpty();
            }
        });
    }

    /** A full refresh as the dashboard makes it (the shops come again), until it ends. */
    private static void refresh() {
        // A one-element array lets the anonymous callback set a flag that the polling code reads.
        final boolean[] done = new boolean[1];
        app().get(DataProvider.class).refreshFullFeedData(new DataProvider.RefreshCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
                done[0] = true;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
    }

    private void assertCamera(double latitude, double longitude, float zoom) {
        CameraPosition camera = mMap.getCameraPosition();
        assertEquals(latitude, camera.target.latitude, 1e-6);
        assertEquals(longitude, camera.target.longitude, 1e-6);
        // The coordinates allow a 1e-6 degree difference, but the zoom must match exactly.
        assertEquals(zoom, camera.zoom, 0);
    }

    private Marker markerAt(double latitude, double longitude) {
        for (Marker marker : mMap.getMarkers()) {
            // Matches within 1e-5 degrees on both axes, so small rounding in a marker's stored
            // position still finds it.
            if (Math.abs(marker.getPosition().latitude - latitude) < 1e-5
                    && Math.abs(marker.getPosition().longitude - longitude) < 1e-5) {
                return marker;
            }
        }
        throw new AssertionError("no pin at " + latitude + "," + longitude);
    }
}
