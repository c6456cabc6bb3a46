/*
 * Robolectric tests of the plan migration screens, built on ServicesTestSupport, which supplies
 * open, row, control, detail, review, waitForText and CHANGE_PLAN. They cover the current plan,
 * the offer list, the offer detail with optional services and a running total, a detail that loads
 * while the screen is paused, and the e-mail check on the order review. detailModel reaches into
 * the detail fragment's view model to read totals and the busy state. Every test runs on a 360 by
 * 2000 dp screen.
 */
package com.base.consult.module.migration.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.module.migration.views.MigrationLayout;
import com.base.consult.module.services.ServicesTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Current plan, offers and offer detail (servicesmigration/migration...); the order review's e-mail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MigrationFragmentsTest extends ServicesTestSupport {

    @Test
    public void currentPlanShowsNameAndPriceAndChangeOpensTheOffers() {
        loggedIn();
        DashboardActivity dashboard = open("consult://servicesmigration/migration", "BASE STANDARD POST");
        assertEquals("My plan", dashboard.getTitle().toString());
        assertTrue(screenTexts(dashboard).contains("€9.99"));
        View change = dashboard.findViewById(R.id.btn_change);
        // The change button is enabled here, since no migration has been ordered yet.
        assertTrue(change.isEnabled());

        change.performClick();
        waitForText(dashboard, "BASE Smart 15");
        assertEquals("Choose a plan", dashboard.getTitle().toString());
    }

    @Test
    public void offersAreListedAndOneOpensItsDetail() {
        loggedIn();
        DashboardActivity dashboard = open(CHANGE_PLAN, "BASE Smart 25");
        List<String> texts = screenTexts(dashboard);
        // The price text must directly follow the offer name in screen order; the full text list
        // is the failure message.
        assertEquals(texts.toString(), "€ 25.00 /month", texts.get(texts.indexOf("BASE Smart 25") + 1));
        assertTrue(texts.contains("Unlimited calls and texts in Belgium and 5 GB mobile internet."));

        // The tap goes to the MigrationLayout row that holds the offer's name.
        row(dashboard.findViewById(R.id.feed_fragment), "BASE Smart 25", MigrationLayout.class).performClick();
        waitForText(dashboard, "EXTRA MOBILE INTERNET");
        assertEquals("Plan details", dashboard.getTitle().toString());
    }

    @Test
    public void offerDetailShowsItsServicesWithTotalsFromTheOfferPrice() {
        loggedIn();
        DashboardActivity dashboard = detail();
        List<String> texts = screenTexts(dashboard);
        // The detail must list SPOTIFY before EXTRA MOBILE INTERNET.
        assertTrue(texts.toString(), texts.indexOf("SPOTIFY") < texts.indexOf("EXTRA MOBILE INTERNET"));
        // Before any option is chosen, the total equals the offer price of 25.
        assertEquals(25f, detailModel(dashboard).getSelectedTotalMonthlyAmount().amountInclVAT, 0.001f);

        control(dashboard, "Spotify option").performClick();

        // The Spotify option adds 9.99, so the total becomes 25 + 9.99 = 34.99, and the order
        // button is fully opaque.
        assertEquals(34.99f, detailModel(dashboard).getSelectedTotalMonthlyAmount().amountInclVAT, 0.001f);
        assertEquals(1f, dashboard.findViewById(R.id.btn_order).getAlpha(), 0.01f);
        dashboard.findViewById(R.id.btn_order).performClick();
        settle();
        assertEquals("Your order", dashboard.getTitle().toString());
    }

    /** The detail's load ending while the screen is paused shows once it resumes. */
    @Test
    public void detailLoadedWhilePausedShowsOnResume() {
        loggedIn();
        DashboardActivity dashboard = open(CHANGE_PLAN, "BASE Smart 25");
        // The screen is paused before the row is tapped, so the detail finishes loading while
        // paused. The test waits until the model is no longer busy before resuming.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(dashboard);
        row(dashboard.findViewById(R.id.feed_fragment), "BASE Smart 25", MigrationLayout.class).performClick();
        settle();
        waitFor(() -> !detailModel(dashboard).isBusy());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(dashboard);
        settle();

        assertTrue(screenTexts(dashboard).contains("Spotify option"));
        // After the resume, the loaded services are shown and the loading view is gone.
        assertEquals(View.GONE, dashboard.findViewById(R.id.view_loading).getVisibility());
    }

    @Test
    public void orderNeedsAValidEmailAddress() {
        loggedIn();
        DashboardActivity dashboard = review();
        EditText email = (EditText) dashboard.findViewById(R.id.txt_email);
        View order = dashboard.findViewById(R.id.btn_order);
        // The address field starts filled, so the order button starts enabled.
        assertEquals("sofie.peeters@example.be", email.getText().toString());
        assertTrue(order.isEnabled());

        // The button state is read straight after each setText, with no settle. A missing domain
        // or an empty field disables the button, and a complete address enables it again.
        email.setText("sofie.peeters@");
        assertFalse(order.isEnabled());
        email.setText("");
        assertFalse(order.isEnabled());
        email.setText("s.p@example.be");
        assertTrue(order.isEnabled());
    }

    private static com.base.consult.module.migration.vm.MigrationDetailViewModel detailModel(DashboardActivity dashboard) {
        return ((MigrationDetailFragment) dashboard.getContentFragment()).mMigrationDetailViewModel;
    }
}
