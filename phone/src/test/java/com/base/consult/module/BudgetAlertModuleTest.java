package com.base.consult.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.base.consult.PhoneTestSupport;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.module.viewmodel.BudgetAlertViewmodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.operator.BudgetAlertHandler;

@RunWith(RobolectricTestRunner.class)
public class BudgetAlertModuleTest extends PhoneTestSupport {

    /** The postpaid user's feed shows the card; tapping €100 saves it on the server and the card leaves. */
    @Test
    public void feedCardSavesTheChosenThreshold() {
        loggedIn();
        DashboardActivity dashboard = startApp();
        waitFor(() -> screenTexts(dashboard).contains("€ 100"));

        ((View) withText(dashboard.findViewById(com.base.consult.R.id.lst_cards), "€ 100").getParent()).performClick();

        BudgetAlertHandler server = SERVER.server().handler(BudgetAlertHandler.class);
        waitFor(() -> server.alert().get("threshold").getAsFloat() == 100f && !screenTexts(dashboard).contains("€ 100"));
        assertTrue(server.alert().get("enabled").getAsBoolean());
        assertEquals(View.GONE, dashboard.findViewById(com.base.consult.R.id.view_loading).getVisibility());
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

    static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
