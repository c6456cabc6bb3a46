/*
 * Robolectric tests of the services order review. The first test drives the overview to a
 * two-product change and checks the review's rows and totals. It then confirms the order and
 * checks both the feed's confirmation text and the request body recorded by the stub
 * ServicesHandler. The second test round-trips the review fragment's arguments through a Parcel to
 * mimic saved state. It then checks that a fresh ServicesOrderViewModel fires one
 * totalOneTimeAmount change when given the service groups.
 */
package com.base.consult.module.services.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.fragment.FeedFragment;
import com.base.consult.module.common.api.parsers.PlanApiResponse;
import com.base.consult.module.services.ServicesTestSupport;
import com.base.consult.module.services.vm.ServicesOrderViewModel;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.user.UserViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.operator.ServicesHandler;

/** Services order: review, PUT /plan, confirmation card in the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ServicesOrderOverViewFragmentTest extends ServicesTestSupport {

    @Test
    public void orderIsReviewedWithTotalsPlacedAndConfirmedInTheFeed() {
        loggedIn();
        final DashboardActivity dashboard = open(ServicesOverViewFragmentTest.SERVICES, "Spotify option");
        // 1 GB mobile internet sits in a single-option group, so choosing it also drops 50 MB
        // mobile internet, which is why the review below lists that product under Removed.
        ServicesOverViewFragmentTest.control(dashboard, "1 GB mobile internet", R.id.switch_enabled).performClick();
        ServicesOverViewFragmentTest.control(dashboard, "Second SIM card, one-time fee", R.id.switch_enabled).performClick();
        dashboard.findViewById(R.id.btn_order).performClick();
        settle();

        List<String> texts = screenTexts(dashboard);
        // The monthly total 20.00 is the plan's 9.99 plus the added 10.01, since the other rows
        // cost 0.00. The one-time total 10.00 comes only from the second SIM. Confirm order is the
        // text on btn_order here.
        assertEquals(texts.toString(), Arrays.asList("Current plan", "BASE Standard Post", "€ 9.99 /month",
                "Your services", "1 GB cloud storage", "€ 0.00 /month",
                "Added", "1 GB mobile internet", "+ € 10.01 /month", "Second SIM card, one-time fee", "+ € 10.00 one-time",
                "Removed", "50 MB mobile internet", "- € 0.00 /month",
                "Total per month", "€ 20.00 incl. VAT", "One-time total", "€ 10.00 incl. VAT", "Confirm order"), texts);

        // A second click on btn_order, now showing Confirm order, places the order. The wait needs
        // both the feed as content and the confirmation text, so a feed without the card does not
        // pass.
        dashboard.findViewById(R.id.btn_order).performClick();
        waitFor(() -> dashboard.getContentFragment() instanceof FeedFragment
                && screenTexts(dashboard).contains("Your services order 51000231 is being processed."));

        // The recorded body marks the kept product EXT, the two added ones ADD and the dropped one
        // REM, and carries the same order id as the confirmation text.
        assertEquals("{\"ratePlanCode\":\"02290\",\"products\":[{\"code\":\"05070\",\"pendingChange\":\"EXT\"},"
                        + "{\"code\":\"02253\",\"pendingChange\":\"ADD\"},{\"code\":\"05090\",\"pendingChange\":\"ADD\"},"
                        + "{\"code\":\"04648\",\"pendingChange\":\"REM\"}],\"orderId\":\"51000231\",\"number\":\"0485123456\",\"type\":\"plan\"}",
                SERVER.server().handler(ServicesHandler.class).orders().get(0).toString());
    }

    /** The plan reaches the review whole through a parcel (saved state); the one-time total is announced. */
    @Test
    public void planKeepsItsGroupsThroughAParcelAndTheOneTimeTotalIsAnnounced() {
        loggedIn();
        DashboardActivity dashboard = open(ServicesOverViewFragmentTest.SERVICES, "Spotify option");
        ServicesViewModel services = ServicesOverViewFragmentTest.services(dashboard);
        Parcel parcel = Parcel.obtain();
        // getInstance puts the groups and current plan into the fragment's arguments Bundle.
        // Rewinding with setDataPosition(0) is needed before readBundle, or reading would start at
        // the end of the written data.
        ServicesOrderOverViewFragment.getInstance(services.getServiceGroups(), services.getCurrentPlan()).getArguments().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        // The class loader is passed so the Parcelable PlanApiResponse can be rebuilt from the
        // bundle.
        PlanApiResponse plan = parcel.readBundle(getClass().getClassLoader()).getParcelable("CURRENT_PLAN");

        assertEquals(services.getCurrentPlan().groups.keySet(), plan.groups.keySet());
        // Finding the 1 GB product at index 1 of NATIONAL_DATA shows that the order of products
        // inside a group also survives the parcel.
        assertEquals("1 GB mobile internet", plan.groups.get("NATIONAL_DATA").products[1].info.shortDescription);

        List<Object> totals = new ArrayList<>();
        ServicesOrderViewModel order = new ServicesOrderViewModel(app().get(UserViewModel.class), null, null);
        // The listener is registered before setServiceGroups so that the change it triggers is
        // caught. Exactly one event is expected.
        order.addPropertyChangeListener("totalOneTimeAmount", event -> totals.add(event.getNewValue()));
        order.setServiceGroups(services.getServiceGroups());
        assertEquals(1, totals.size());
    }
}
