/*
 * Robolectric tests of push handling. A push is sent as the com.parse.push.intent.RECEIVE
 * broadcast carrying the PUSH JSON, and shown notifications are read from the shadow
 * NotificationManager. The first test turns pushes on through the feed's opt-in card, then checks
 * the notification's title and the intent it opens. The second test checks that nothing shows
 * while pushes are off, or while a module's onPushReceived returns true.
 */
package com.base.consult.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.base.consult.PhoneTestSupport;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ModuleManager;
import com.base.consult.module.ModuleTests;
import com.base.consult.navigation.model.PushModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushModuleTest extends PhoneTestSupport {

    /**
     * The metadata entry from=push ends up as a query parameter on the route the notification
     * opens.
     */
    private static final String PUSH = "{\"title\":\"Your bill\",\"alert\":\"Your bill is ready\",\"uri\":\"consult://messages/home\",\"metadata\":{\"from\":\"push\"}}";

    /** The opt-in card turns pushes on; a push then shows a notification that opens its route. */
    @Test
    public void optInThenPushShowsNotificationOpeningItsRoute() {
        ModuleTests.activate(PushModule.class);
        ModuleTests.noBudgetAlertCard();
        loggedIn();
        DashboardActivity dashboard = startApp();
        waitFor(() -> screenTexts(dashboard).contains("Turn on notifications"));

        // The click goes to the first btn_cta found in the card list, which the test expects to be
        // the opt-in card.
        dashboard.findViewById(R.id.lst_cards).findViewById(R.id.btn_cta).performClick();
        // Idling the main looper for a second lets delayed work after the click run before the
        // wait for the card to go away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> !screenTexts(dashboard).contains("Turn on notifications"));
        push();

        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals("Your bill", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent[] opens = shadowOf(shown.get(0).contentIntent).getSavedIntents();
        // A pending intent can hold a stack of intents; the last one is the intent actually
        // opened. It must target DashboardActivity with the push URI plus its metadata.
        Intent open = opens[opens.length - 1];
        assertEquals(DashboardActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("consult://messages/home?from=push", open.getDataString());
    }

    /** No notification while pushes are off, nor when a module claims the push. */
    @Test
    public void pushShownOnlyWhenEnabledAndUnclaimed() {
        PushModule module = ModuleTests.module(PushModule.class);
        push();
        assertTrue(notifications().isEmpty());

        // Pushes are turned on here so that only the claiming module can keep the second push from
        // showing.
        module.mPushViewModel.setPushNotificationsEnabled(true);
        final PushModel[] claimed = new PushModel[1];
        // The module is inserted at index 0 so it is asked first. Returning true claims the push,
        // so no notification may appear, and the claimed model is kept for the checks.
        app().get(ModuleManager.class).getModules().add(0, new AbstractModule(app()) {
            @Override
            public boolean onPushReceived(@NonNull Context context, @NonNull PushModel push) {
                claimed[0] = push;
                return true;
            }
        });
        push();
        assertTrue(notifications().isEmpty());
        assertEquals("consult://messages/home", claimed[0].getUri());
        // The PUSH JSON has no channel, and the model reports that as an empty string rather than
        // null.
        assertEquals("", claimed[0].getChannel());
    }

    private static void push() {
        // setPackage limits the broadcast to the app's own receivers. settle lets the receiver run
        // before notifications are read.
        app().sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app().getPackageName()).putExtra("com.parse.Data", PUSH));
        settle();
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
