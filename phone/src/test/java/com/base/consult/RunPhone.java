package com.base.consult;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.consult.activity.DashboardActivity;
import com.base.consult.activity.StartUpActivity;
import com.base.consult.module.util.SearchSuggestionsAdapter;
import com.base.consult.view.drawer.listitem.DrawerListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.places.PlacesServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the phone app (not a test of it): starts it through StartUpActivity against the operator
 * stand-in, optionally logged in as the seeded user (-Dphone.login=true) and with a Uri to open
 * (-Dphone.uri=consult://...), lets the looper settle, optionally opens the drawer
 * (-Dphone.drawer=true), prints the texts on screen and the drawer items, and saves the window as
 * target/phone.png. The place-search stand-in (stubs.places.PlacesServer) runs too. Optional:
 * -Dphone.grant=<permission,...> grants permissions as the user would; -Dphone.search=<text>
 * types the text in the screen's search action and picks the first suggestion (else submits the
 * text); -Dphone.geocode=<lat>,<lng> is where the device's geocoder finds any place (none without);
 * -Dphone.tap=<text> taps the view showing that text (e.g. "€ 100") and lets the looper settle again;
 * -Dphone.type=<view id name>=<text> types the text into that field.
 *
 *   mvn -o -q test -pl phone -am -Dtest=RunPhone -Dsurefire.failIfNoSpecifiedTests=false [-Dphone.login=true] [-Dphone.drawer=true] [-Dphone.uri=consult://login] [-Dphone.tap=text] [-Dphone.type=txt_search=messages]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = GeocoderShadow.class)
public class RunPhone extends PhoneTestSupport {

    @Test
    public void run() throws Exception {
        PlacesServer places = new PlacesServer();
        places.start(0);
        System.setProperty(SearchSuggestionsAdapter.PLACES_URL_PROPERTY, places.getUrl());
        String geocode = System.getProperty("phone.geocode", "");
        if (!geocode.isEmpty()) {
            GeocoderShadow.answer(Double.parseDouble(geocode.split(",")[0]), Double.parseDouble(geocode.split(",")[1]));
        }
        String grant = System.getProperty("phone.grant", "");
        if (!grant.isEmpty()) {
            shadowOf(app()).grantPermissions(grant.split(","));
        }
        if (Boolean.getBoolean("phone.login")) {
            loggedIn();
        }
        Intent launch = new Intent(app(), StartUpActivity.class);
        String uri = System.getProperty("phone.uri");
        if (uri != null && !uri.isEmpty()) {
            launch.setData(Uri.parse(uri));
        }
        DashboardActivity dashboard = startApp(launch);
        // API answers and the feed's refresh (at least 2 s) arrive on the main looper
        runLooperFor(3000);

        String type = System.getProperty("phone.type");
        if (type != null && type.contains("=")) {
            String field = type.substring(0, type.indexOf('='));
            ((TextView) dashboard.findViewById(R.id.class.getField(field).getInt(null))).setText(type.substring(type.indexOf('=') + 1));
            settle();
        }

        String search = System.getProperty("phone.search", "");
        if (!search.isEmpty()) {
            search(dashboard, search);
        }

        String tap = System.getProperty("phone.tap");
        if (tap != null && !tap.isEmpty()) {
            View view = find(dashboard.getWindow().getDecorView(), TextView.class, tap);
            while (view != null && !view.isClickable()) {
                view = (View) view.getParent();
            }
            if (view == null) {
                throw new AssertionError("No view shows " + tap);
            }
            view.performClick();
            runLooperFor(3000);
        }

        if (Boolean.getBoolean("phone.drawer")) {
            ((DrawerLayout) dashboard.findViewById(R.id.drawer)).openDrawer(GravityCompat.START, false);
            settle();
        }

        View window = dashboard.getWindow().getDecorView();
        System.out.println("Title: " + dashboard.getTitle());
        System.out.println("Screen: " + texts(window));
        ListView menu = (ListView) dashboard.findViewById(R.id.lst_menu);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            items.add(((DrawerListItem) menu.getAdapter().getItem(i)).getName());
        }
        System.out.println("Drawer: " + items);

        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/phone.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        places.stop();
        System.clearProperty(SearchSuggestionsAdapter.PLACES_URL_PROPERTY);
    }

    /** Runs the main looper for the given time, as answers from other threads arrive on it. */
    private static void runLooperFor(long millis) {
        final long end = System.currentTimeMillis() + millis;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    /**
     * Opens the toolbar's search action (as tapping it does), types the text, taps the first
     * suggestion or else submits.
     */
    private static void search(DashboardActivity dashboard, String text) {
        View window = dashboard.getWindow().getDecorView();
        find(window, Toolbar.class, null).getMenu().performIdentifierAction(R.id.action_search, 0);
        settle();
        final SearchView view = find(window, SearchView.class, null);
        view.setQuery(text, false);
        final long end = System.currentTimeMillis() + 3000;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getSuggestionsAdapter().getCount() > 0 || System.currentTimeMillis() > end;
            }
        });
        if (view.getSuggestionsAdapter().getCount() > 0) {
            ((AutoCompleteTextView) view.findViewById(R.id.search_src_text)).getOnItemClickListener()
                    .onItemClick(null, null, 0, 0);
        } else {
            view.setQuery(text, true);
        }
        settle();
        System.out.println("Searched: " + view.getQuery());
    }
}
