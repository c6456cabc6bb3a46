/*
 * Tests the voicemail promo card. After a login, the start-up sync shows the card, and its button
 * starts an activity whose data is the store page URI. The second test covers the limits that
 * checkVvmDownloadedCard applies from two preferences, "vvm_card_last_shown" and
 * "vvm_times_shown", and from whether the voicemail package is installed. cards counts the visible
 * cards of that type through a cursor-backed collection and closes it before returning.
 */
package com.base.consult.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.base.consult.PhoneTestSupport;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.module.viewmodel.VvmViewmodel;
import com.base.consult.utils.AppPreferenceManager;
import com.base.consult.view.ViewConstants;
import com.base.consult.view.feed.FeedViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VVMModuleTest extends PhoneTestSupport {

    /** The sync adds the voicemail promo card; its button opens the voicemail app's store page. */
    @Test
    public void syncAddsCardThatOpensTheStorePage() {
        ModuleTests.activate(VVMModule.class);
        ModuleTests.noBudgetAlertCard();
        loggedIn();
        DashboardActivity dashboard = startApp();
        // The card arrives asynchronously after the start-up sync, so the test polls until its
        // title is on screen.
        waitFor(() -> screenTexts(dashboard).contains("Visual voicemail"));

        dashboard.findViewById(R.id.lst_cards).findViewById(R.id.btn_cta).performClick();

        // Robolectric records started activities instead of launching them, which lets the test
        // read back the intent sent by the button click.
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=be.basecompany.base.vvm", store.getDataString());
    }

    /** Added the first time, again only after 24 h and at most 3 times; never while the app is installed. */
    @Test
    public void cardLimits() {
        VvmViewmodel viewmodel = ModuleTests.module(VVMModule.class).mViewmodel.get();
        AppPreferenceManager prefs = AppPreferenceManager.getInstance(app());
        // Traced per pass: pass 0 adds the first card (1); after deletion an immediate recheck
        // adds none, because it falls within 24 h; last-shown is then moved back 25 h. Passes 1
        // and 2 add one card each, and pass 3 adds none because three cards have been shown,
        // giving [1, 1, 1, 0].
        int[] added = new int[4];
        for (int check = 0; check < 4; check++) {
            viewmodel.checkVvmDownloadedCard();
            added[check] = cards();
            // The card is deleted so that the next count reflects only a newly added card.
            app().get(FeedViewModel.class).deleteCardsForType(new int[]{ViewConstants.CARD_DOWNLOAD_VVM});
            viewmodel.checkVvmDownloadedCard();
            assertEquals("again within 24 h", 0, cards());
            // 25 × 3600 × 1000 = 90,000,000 ms, one hour past the 24 h window, so the next pass is
            // allowed to add again.
            prefs.setLongValue("vvm_card_last_shown", System.currentTimeMillis() - 25 * 3600 * 1000L);
        }
        assertEquals("[1, 1, 1, 0]", java.util.Arrays.toString(added));

        viewmodel.clearData();
        // With the data and the times-shown count cleared, the only thing left to stop the card is
        // the installed package.
        prefs.clearValue("vvm_times_shown");
        PackageInfo vvm = new PackageInfo();
        vvm.packageName = app().getString(R.string.vvm_package_name);
        shadowOf(app().getPackageManager()).installPackage(vvm);
        viewmodel.checkVvmDownloadedCard();
        assertEquals(0, cards());
    }

    private static int cards() {
        com.obravia.android.collections.observable.CursorCollection<?> cards =
                app().get(FeedViewModel.class).getVisibleCardsForType(ViewConstants.CARD_DOWNLOAD_VVM);
        int count = cards.size();
        cards.close();
        return count;
    }
}
