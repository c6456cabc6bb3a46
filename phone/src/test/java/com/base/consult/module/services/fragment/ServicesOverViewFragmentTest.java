/*
 * Robolectric tests of the services overview opened through the SERVICES URI. They cover group
 * order and prices, which control each account type gets, exclusive single-option groups, the
 * back-with-changes dialog, total resets, toggling a product without info or cost, leaving during
 * a swipe refresh, and a body-less server answer. Most tests log in, open the screen and wait for
 * the Spotify option text. They then act through control, which finds a product row and the button
 * with a given id inside it. services reads the view model straight from the content fragment, so
 * state checks can bypass the views.
 */
package com.base.consult.module.services.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CompoundButton;

import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.fragment.FeedFragment;
import com.base.consult.module.common.api.IMigrationAndServicesService;
import com.base.consult.module.common.api.model.Product;
import com.base.consult.module.common.vm.ProductItemViewModel;
import com.base.consult.module.common.vm.ServiceGroupItemViewModel;
import com.base.consult.module.services.ServicesTestSupport;
import com.base.consult.module.services.views.ServiceListitemView;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.utils.CallPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;

/** Services overview (servicesmigration/services): GET /plan, choosing, back with changes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ServicesOverViewFragmentTest extends ServicesTestSupport {

    /**
     * Also used by ServicesOrderOverViewFragmentTest to open the same screen.
     */
    static final String SERVICES = "consult://servicesmigration/services";

    @Test
    public void servicesShowByGroupAndAChangeOpensTheOrder() {
        loggedIn();
        DashboardActivity dashboard = open(SERVICES, "Spotify option");
        List<String> texts = screenTexts(dashboard);
        View total = dashboard.findViewById(R.id.total_amount_panel);
        View order = dashboard.findViewById(R.id.btn_order);

        assertEquals("Services", dashboard.getTitle().toString());
        // screenTexts is in screen order, so comparing indexes checks the order of the group
        // headers. The whole list is the failure message.
        assertTrue(texts.toString(), texts.indexOf("SPOTIFY") < texts.indexOf("MOBILE INTERNET IN BELGIUM"));
        // A product's price is the text that directly follows its name in screen order.
        assertEquals("€ 9.99 /month", texts.get(texts.indexOf("Spotify option") + 1));
        // With nothing changed, the total panel is gone and the order button is dimmed to 0.6
        // alpha. One switch click below must show the panel and raise the alpha to 1.
        assertEquals(View.GONE, total.getVisibility());
        assertEquals(0.6f, order.getAlpha(), 0.01f);

        control(dashboard, "Spotify option", R.id.switch_enabled).performClick();

        assertEquals(View.VISIBLE, total.getVisibility());
        assertEquals(1f, order.getAlpha(), 0.01f);
        order.performClick();
        settle();
        // The order button leads to the review, whose title is Your order.
        assertEquals("Your order", dashboard.getTitle().toString());
    }

    @Test
    public void postpaidGetsSwitchesPrepaidCheckboxesInMultiOptionGroupsElseRadios() {
        // The same number is the prepaid account in RequestTopupFragmentTest. The default
        // loggedIn() account is the one that gets switches in the other tests.
        loggedIn("0486654321");
        DashboardActivity dashboard = open(SERVICES, "Spotify option");

        // App store subscription is in a multi-option group, so the prepaid account gets a
        // checkbox. 1 GB mobile internet is in a single-option group, so it gets a radio and its
        // switch stays hidden.
        assertTrue(control(dashboard, "App store subscription", R.id.chk_enabled).isShown());
        assertTrue(control(dashboard, "1 GB mobile internet", R.id.radio_enabled).isShown());
        assertFalse(control(dashboard, "1 GB mobile internet", R.id.switch_enabled).isShown());
    }

    @Test
    public void singleOptionGroupIsExclusiveAndARequiredGroupKeepsItsChoice() {
        loggedIn();
        DashboardActivity dashboard = open(SERVICES, "Spotify option");
        CompoundButton small = control(dashboard, "50 MB mobile internet", R.id.switch_enabled);
        CompoundButton large = control(dashboard, "1 GB mobile internet", R.id.switch_enabled);
        // 50 MB starts checked, so it is the current choice in its group.
        assertTrue(small.isChecked());

        large.performClick();
        // Choosing 1 GB unchecks 50 MB: only one product of a single-option group is checked at a
        // time.
        assertFalse(small.isChecked());
        assertTrue(large.isChecked());

        // A second click on the chosen product must not leave the required group empty. Ordering
        // stays possible, and the selected monthly total is still 10.01, the price of 1 GB.
        large.performClick();
        assertTrue(services(dashboard).isCanOrderProducts());
        assertEquals(10.01f, services(dashboard).getSelectedTotalMonthlyAmount().amountInclVAT, 0.001f);
    }

    @Test
    public void backWithChangesAsksToConfirmThenDiscardsAndGoesHome() {
        loggedIn();
        DashboardActivity dashboard = open(SERVICES, "Spotify option");
        ServicesViewModel services = services(dashboard);
        control(dashboard, "Spotify option", R.id.switch_enabled).performClick();

        // With a pending change, the first back press shows the confirmation dialog. Cancel
        // dismisses it and the screen stays on Services.
        dashboard.onBackPressed();
        settle();
        confirmDialog(dashboard).getDialog().findViewById(R.id.btn_cancel).performClick();
        settle();
        assertNull(confirmDialog(dashboard));
        assertEquals("Services", dashboard.getTitle().toString());

        dashboard.onBackPressed();
        settle();
        // OK discards the change: the content returns to the feed and the plan is cleared. The
        // view model was captured earlier because the overview is no longer the content fragment
        // at this point.
        confirmDialog(dashboard).getDialog().findViewById(R.id.btn_ok).performClick();
        settle();
        assertTrue(dashboard.getContentFragment() instanceof FeedFragment);
        assertNull(services.getCurrentPlan());
    }

    /** A new plan (a reload) starts from zero totals, the one-time one too; a group may be null. */
    @Test
    public void newPlanResetsTheOneTimeTotal() {
        loggedIn();
        DashboardActivity dashboard = open(SERVICES, "Spotify option");
        ServicesViewModel services = services(dashboard);
        control(dashboard, "Second SIM card, one-time fee", R.id.switch_enabled).performClick();
        // Choosing the second SIM puts its 10.00 fee into the one-time total.
        assertEquals(10f, services.getSelectedTotalOnetimeAmount().amountInclVAT, 0.001f);

        // Setting the same plan again stands for a reload, and it must reset the one-time total to
        // zero as well.
        services.setCurrentPlan(services.getCurrentPlan());

        assertEquals(0f, services.getSelectedTotalOnetimeAmount().amountInclVAT, 0.001f);
        // A group built with a null second argument still counts as valid.
        assertTrue(new ServiceGroupItemViewModel("NONE", null, false).isValid());
    }

    /** A product without info or cost can be toggled. */
    @Test
    public void productWithoutInfoOrCostToggles() {
        loggedIn();
        DashboardActivity dashboard = open(SERVICES, "Spotify option");
        CompoundButton spotify = control(dashboard, "Spotify option", R.id.switch_enabled);
        ProductItemViewModel model = null;
        // The Spotify product's view model is found by its short description before info is
        // cleared. model stays null if nothing matches, and getProduct would then throw.
        for (ServiceGroupItemViewModel group : services(dashboard).getServiceGroups()) {
            for (ProductItemViewModel product : group.getProducts()) {
                if ("Spotify option".equals(product.getProduct().info.shortDescription)) {
                    model = product;
                }
            }
        }
        Product product = model.getProduct();
        // Clearing info and cost after the row is drawn checks that the toggle path needs neither.
        product.info = null;
        product.cost = null;

        spotify.performClick();

        assertTrue(model.isSelected());
    }

    /** A swipe within the cache window only pretends to load; leaving the screen meanwhile is fine. */
    @Test
    public void leavingDuringASimulatedRefresh() throws Exception {
        loggedIn();
        DashboardActivity dashboard = open(SERVICES, "Spotify option");
        ServicesViewModel services = services(dashboard);
        // A one-element array lets the lambda set the flag, since a lambda can only capture
        // effectively final locals.
        final boolean[] refreshed = new boolean[1];
        services.addPropertyChangeListener("currentPlan", event -> refreshed[0] = true);
        // SwipeRefreshLayout keeps its refresh listener in the private mListener field. Reflection
        // fetches it so onRefresh runs without simulating the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);

        ((SwipeRefreshLayout.OnRefreshListener) listener.get(dashboard.findViewById(R.id.swiperefresh))).onRefresh();
        // The screen is left right after the refresh starts. The wait on currentPlan then shows
        // that the load still completes, and the feed must still be the content.
        dashboard.popBackstackToHome();
        settle();

        waitFor(() -> refreshed[0]);
        assertTrue(dashboard.getContentFragment() instanceof FeedFragment);
    }

    /** An answer without a body is an error, not a plan. */
    @Test
    public void emptyAnswerIsAnError() {
        // The proxy answers any service method by calling success(null, null) on its last
        // argument, taken as the AuthenticationCallback, and returns null. Every call thus gets a
        // body-less success at once.
        IMigrationAndServicesService empty = (IMigrationAndServicesService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMigrationAndServicesService.class}, (proxy, method, args) -> {
                    ((AuthenticationCallback<?>) args[args.length - 1]).success(null, null);
                    return null;
                });
        ServicesViewModel services = new ServicesViewModel(app(), empty, new CallPreferenceManager(app()));

        // Because the proxy answers synchronously, the checks follow without waiting: an error is
        // set, busy is cleared and no plan is kept.
        services.initializeViewModel(true);

        assertNotNull(services.getError());
        assertFalse(services.isBusy());
        assertNull(services.getCurrentPlan());
    }

    /**
     * The cast needs the id to name a switch, checkbox or radio inside the row. row fails the test
     * if no visible text equals product.
     */
    static CompoundButton control(DashboardActivity dashboard, String product, int id) {
        return (CompoundButton) row(dashboard.findViewById(R.id.feed_fragment), product, ServiceListitemView.class).findViewById(id);
    }

    static ServicesViewModel services(DashboardActivity dashboard) {
        // The fragment's mServicesViewModel field is read directly. The cast fails if the content
        // fragment is not the services overview.
        return ((ServicesOverViewFragment) dashboard.getContentFragment()).mServicesViewModel;
    }

    private static DialogFragment confirmDialog(DashboardActivity dashboard) {
        // This returns null once the dialog is dismissed, which the back test asserts.
        return (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("ConfirmBackDialogFragment");
    }
}
