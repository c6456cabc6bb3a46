/*
 * Tests the migration order that starts from ServicesTestSupport's review(). The first test checks
 * the review's exact screen texts, the order posted to the stub ServicesHandler, the confirmation
 * card in the feed, and the current plan turning read-only afterwards. The second test detaches
 * and reattaches the review fragment, then drives its MigrationOrderViewModel directly.
 */
package com.base.consult.module.migration.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.fragment.FeedFragment;
import com.base.consult.module.migration.vm.MigrationOrderViewModel;
import com.base.consult.module.services.ServicesTestSupport;
import com.base.consult.view.drawer.listitem.DrawerListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import stubs.operator.ServicesHandler;

/** Migration order: review, POST /migration/migration, confirmation card, the plan then pending. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MigrationsOrderOverViewFragmentTest extends ServicesTestSupport {

    @Test
    public void migrationIsReviewedOrderedAndConfirmedInTheFeed() {
        loggedIn();
        final DashboardActivity dashboard = review();
        // The whole list is compared in order, so any added, dropped or reordered text fails. The
        // total is 25.00 + 9.99 = 34.99.
        assertEquals(Arrays.asList("New plan", "BASE Smart 25", "€ 25.00", "Current plan", "BASE STANDARD POST", "€ 9.99",
                "Added", "Spotify option", "€ 9.99 /month", "Total per month", "€ 34.99 incl. VAT",
                "Confirmation e-mail", "sofie.peeters@example.be", "Edit", "Confirm order"), screenTexts(dashboard));

        dashboard.findViewById(R.id.btn_order).performClick();
        // After the order, the content switches to the feed and the confirmation card appears
        // asynchronously, so both are polled together.
        waitFor(() -> dashboard.getContentFragment() instanceof FeedFragment
                && screenTexts(dashboard).contains("Your plan change 51000231 is being processed."));
        // The first recorded order is compared as an exact JSON string, so field order and values
        // both count.
        assertEquals("{\"offerCode\":\"02411\",\"emailAddress\":\"sofie.peeters@example.be\",\"products\":[\"04403\"],"
                        + "\"orderId\":\"51000231\",\"number\":\"0485123456\",\"type\":\"migration\"}",
                SERVER.server().handler(ServicesHandler.class).orders().get(0).toString());

        // Taps the "Migrations" drawer item to reopen the current plan screen.
        ListView menu = (ListView) dashboard.findViewById(R.id.lst_menu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if ("Migrations".equals(((DrawerListItem) menu.getAdapter().getItem(i)).getName())) {
                menu.performItemClick(null, i, i);
            }
        }
        waitForText(dashboard, "BASE STANDARD POST");
        // With an order pending, the change button is disabled and the read-only panel shows the
        // pending notice.
        assertFalse(dashboard.findViewById(R.id.btn_change).isEnabled());
        assertTrue(dashboard.findViewById(R.id.is_readonly_panel).isShown());
        assertEquals(dashboard.getString(R.string.services_pendingnotif_text),
                ((TextView) dashboard.findViewById(R.id.readonly_text)).getText().toString());
    }

    /** A review whose view is made again keeps its products and totals; no offer, no order and no wait. */
    @Test
    public void recreatedReviewKeepsItsOrder() {
        loggedIn();
        DashboardActivity dashboard = review();
        Fragment review = dashboard.getContentFragment();

        // Detaching and reattaching with commitNow tears down and rebuilds the view synchronously
        // on the same fragment instance.
        dashboard.getSupportFragmentManager().beginTransaction().detach(review).commitNow();
        dashboard.getSupportFragmentManager().beginTransaction().attach(review).commitNow();

        assertTrue(screenTexts(dashboard).toString(), screenTexts(dashboard).containsAll(Arrays.asList("Spotify option", "€ 34.99 incl. VAT")));
        MigrationOrderViewModel order = ((MigrationsOrderOverViewFragment) review).mMigrationOrderViewModel;
        // The offer is cleared before confirming, and the model must not be busy straight
        // afterwards.
        order.setOffer(null);
        order.confirmOrder();
        assertFalse(order.isBusy());
    }
}
