/*
 * Robolectric test of the update card. A system property sets the version the store check finds;
 * the feed then shows the update card, and its button opens the store URL. The After method clears
 * the property so later tests see no store version.
 */
package com.base.consult.utils.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.base.consult.PhoneTestSupport;
import com.base.consult.R;
import com.base.consult.module.ModuleTests;
import com.base.consult.activity.DashboardActivity;
import com.rampo.updatechecker.ASyncCheck;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateViewmodelTest extends PhoneTestSupport {

    @After
    public void storeForgetsVersion() {
        System.clearProperty(ASyncCheck.STORE_VERSION_PROPERTY);
    }

    /** The sync finds a newer version in the store: the feed shows the update card, which opens the store page. */
    @Test
    public void syncAddsUpdateCardWhenStoreHasNewerVersion() {
        // The store reports 1.9.0, which the check treats as newer than the installed app, so the
        // card must appear.
        System.setProperty(ASyncCheck.STORE_VERSION_PROPERTY, "1.9.0");
        ModuleTests.noBudgetAlertCard();
        loggedIn();
        DashboardActivity dashboard = startApp();
        waitFor(() -> screenTexts(dashboard).contains("New version available"));

        dashboard.findViewById(R.id.lst_cards).findViewById(R.id.btn_cta).performClick();

        // The started activity's data must be the play_store_app_url string.
        assertEquals(app().getString(R.string.play_store_app_url), shadowOf(dashboard).getNextStartedActivity().getDataString());
    }
}
