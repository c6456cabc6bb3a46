package com.base.consult.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.consult.PhoneTestSupport;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.data.api.TokenManager;
import com.base.consult.module.viewmodel.BudgetAlertViewmodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.operator.BudgetAlertHandler;

@RunWith(RobolectricTestRunner.class)
public class BudgetAlertModuleTest extends PhoneTestSupport {

    /** The postpaid user's feed shows the card; tapping €100 saves it on the server and the card leaves. */
    @Test
    public void feedCardSavesTheChosenThreshold() {
        loggedIn();
        DashboardActivity dashboard = startApp();
        waitFor(() -> screenTexts(dashboard).contains("€ 100"));

        ((View) find(dashboard.findViewById(R.id.lst_cards), TextView.class, "€ 100").getParent()).performClick();

        BudgetAlertHandler server = SERVER.server().handler(BudgetAlertHandler.class);
        waitFor(() -> server.alert().get("threshold").getAsFloat() == 100f && !screenTexts(dashboard).contains("€ 100"));
        assertTrue(server.alert().get("enabled").getAsBoolean());
        assertEquals(View.GONE, dashboard.findViewById(R.id.view_loading).getVisibility());
    }

    /** In a wrapped context (a theme over the activity) a tap saves, and a failed save shows the error. */
    @Test
    public void cardInAWrappedContextSavesAndShowsAFailure() {
        loggedIn();
        DashboardActivity dashboard = startApp();
        waitFor(() -> screenTexts(dashboard).contains("€ 100"));
        View card = LayoutInflater.from(new ContextThemeWrapper(dashboard, R.style.AppTheme)).inflate(R.layout.card_budget_alert_settings, null);
        ((ViewGroup) dashboard.findViewById(android.R.id.content)).addView(card);
        BudgetAlertHandler server = SERVER.server().handler(BudgetAlertHandler.class);

        ((View) find(card, TextView.class, "€ 75").getParent()).performClick();
        waitFor(() -> server.alert().get("threshold").getAsFloat() == 75f);

        // the failed save is told, then the reload after it fails too and is told as well
        final boolean[] reloadFailed = new boolean[1];
        ModuleTests.module(BudgetAlertModule.class).mBudgetAlertViewmodel.get()
                .addPropertyChangeListener("KEY_VALUE_CHANGED", event -> reloadFailed[0] |= event.getNewValue() == null);
        TokenManager.getInstance().setToken("expired");
        ((View) find(card, TextView.class, "€ 200").getParent()).performClick();
        waitFor(() -> reloadFailed[0]);
        assertEquals(dashboard.getString(R.string.api_error_unknown), ShadowToast.getTextOfLatestToast());
    }

    /** Before the alert is known a tap changes nothing and shows no loading. */
    @Test
    public void tapBeforeTheAlertIsKnownChangesNothing() {
        loggedIn();
        DashboardActivity dashboard = startApp();
        waitFor(() -> screenTexts(dashboard).contains("€ 100"));
        ModuleTests.module(BudgetAlertModule.class).mBudgetAlertViewmodel.get().clearBudgetAlert();
        View card = LayoutInflater.from(dashboard).inflate(R.layout.card_budget_alert_settings, null);

        ((View) find(card, TextView.class, "€ 75").getParent()).performClick();

        assertEquals(View.GONE, dashboard.findViewById(R.id.view_loading).getVisibility());
    }

    /** Only a logged-in postpaid master user may use it: else no sync call and no setting view. */
    @Test
    public void onlyPostpaidMasterUsersMayUseIt() {
        BudgetAlertModule module = ModuleTests.module(BudgetAlertModule.class);
        BudgetAlertViewmodel viewmodel = module.mBudgetAlertViewmodel.get();
        LayoutInflater inflater = LayoutInflater.from(app());
        assertFalse(viewmodel.canUse());

        loggedIn("0486654321");
        assertFalse(viewmodel.canUse());
        assertNull(module.getSettingViews(inflater, null));

        loggedIn();
        assertTrue(viewmodel.canUse());
        assertEquals(1, module.getSettingViews(inflater, null).length);
    }
}
