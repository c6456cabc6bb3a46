package com.base.consult.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.base.consult.PhoneTestSupport;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.activity.StartUpActivity;
import com.base.consult.core.model.provider.DataProvider;
import com.base.consult.data.card.DbCard;
import com.base.consult.module.cards.MessageStatusCard;
import com.base.consult.module.data.MessageBox;
import com.base.consult.module.data.api.ApiInteraction;
import com.base.consult.module.data.api.ApiMessage;
import com.base.consult.module.fragments.MyMessagesAppendThreadFragment;
import com.base.consult.module.fragments.MyMessagesDetailFragment;
import com.base.consult.module.fragments.MyMessagesFragment;
import com.base.consult.module.fragments.MyMessagesNewFragment;
import com.base.consult.module.viewmodel.MyMessagesViewmodel;
import com.base.consult.view.ViewConstants;
import com.base.consult.view.feed.FeedViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.operator.MessagesHandler;

@RunWith(RobolectricTestRunner.class)
public class MyMessagesModuleTest extends PhoneTestSupport {

    /** Each test starts from the seeded messages. */
    @Before
    public void reseedServer() throws Exception {
        // Restarted on the same port so the address the app uses stays valid, with the seeded
        // messages back.
        int port = SERVER.server().getPort();
        SERVER.server().stop();
        SERVER.server().start(port);
    }

    @Test
    public void listShowsRecentAndClosedNewestFirstAndOpensCompose() {
        DashboardActivity dashboard = open("messages/home");
        ListView list = (ListView) dashboard.findViewById(R.id.list_messages);

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Group headers are MessageBox rows and messages are ApiMessage rows, so one string
            // shows both order and grouping.
            rows.add(row instanceof MessageBox ? ((MessageBox) row).getMessageBox() : ((ApiMessage) row).id);
        }
        assertEquals("[Recent, 1063, 1057, 1041, Closed, 998]", rows.toString());
        assertTrue(screenTexts(dashboard).contains("Technical problem"));

        dashboard.findViewById(R.id.btn_createmessage).performClick();
        settle();
        assertTrue(dashboard.getContentFragment() instanceof MyMessagesNewFragment);
    }

    @Test
    public void detailShowsThreadInDateOrderWaitingRowAndLoadFailure() {
        // Message 1041 has a full thread; 1063 below gets a waiting row, and 4040 is unknown to
        // the server, so its load fails.
        DashboardActivity dashboard = open("messages/detail?messageId=1041");
        List<ApiInteraction> thread = thread(dashboard, 3);
        assertEquals("inbound", thread.get(0).direction);
        assertEquals("15/11/2026 08:40:02", thread.get(1).date);
        assertEquals("16/11/2026 15:03:10", thread.get(2).date);
        assertTrue(screenTexts(dashboard).contains("ANSWERED"));

        dashboard.onBackPressed();
        // Each route follows a back press; route settles first so the back navigation is done.
        route(dashboard, "messages/detail?messageId=1063");
        thread = thread(dashboard, 2);
        assertEquals(dashboard.getString(R.string.messages_waiting_text), thread.get(1).body);

        dashboard.onBackPressed();
        route(dashboard, "messages/detail?messageId=4040");
        waitForToast(dashboard, R.string.messages_loading_error_failed);
    }

    @Test
    public void newMessageIsPostedCardedAndOpenedThenListed() {
        DashboardActivity dashboard = open("messages/home");
        dashboard.findViewById(R.id.btn_createmessage).performClick();
        settle();
        ((Spinner) dashboard.findViewById(R.id.spinner_categories)).setSelection(3);
        ((EditText) dashboard.findViewById(R.id.txt_message)).setText(" Is roaming included in Morocco? ");
        shadowOf(dashboard).clickMenuItem(R.id.consult_menuitem_send_message);

        List<ApiInteraction> thread = thread(dashboard, 2);
        assertEquals("Is roaming included in Morocco?", thread.get(0).body);
        assertTrue(screenTexts(dashboard).contains("Subscription"));
        // Posting also puts a message status card in the feed.
        assertTrue(app().get(FeedViewModel.class).hasVisibleCardsForType(ViewConstants.CARD_MESSAGE_STATUS));

        dashboard.onBackPressed();
        settle();
        assertTrue(dashboard.getContentFragment() instanceof MyMessagesFragment);
        waitForText(dashboard, "Is roaming included in Morocco?");
    }

    @Test
    public void newMessageNeedsReasonAndTextAndShowsFailedPost() throws Exception {
        // A detail link with no messageId opens the compose screen.
        DashboardActivity dashboard = open("messages/detail");
        assertTrue(dashboard.getContentFragment() instanceof MyMessagesNewFragment);
        shadowOf(dashboard).clickMenuItem(R.id.consult_menuitem_send_message);
        // With no reason picked, sending stops at the reason check.
        assertEquals(dashboard.getString(R.string.messages_error_no_reason), ShadowToast.getTextOfLatestToast());

        ((Spinner) dashboard.findViewById(R.id.spinner_categories)).setSelection(1);
        ((EditText) dashboard.findViewById(R.id.txt_message)).setText("   ");
        shadowOf(dashboard).clickMenuItem(R.id.consult_menuitem_send_message);
        assertEquals(dashboard.getString(R.string.messages_error_no_body), ShadowToast.getTextOfLatestToast());

        ((EditText) dashboard.findViewById(R.id.txt_message)).setText("Hello");
        int port = SERVER.server().getPort();
        // Stopped so the post fails; finally restarts it even if the wait times out.
        SERVER.server().stop();
        try {
            shadowOf(dashboard).clickMenuItem(R.id.consult_menuitem_send_message);
            waitForToast(dashboard, R.string.messages_error_failed);
        } finally {
            SERVER.server().start(port);
        }
        // After the failure the compose screen stays, with its text.
        assertTrue(dashboard.getContentFragment() instanceof MyMessagesNewFragment);
    }

    @Test
    public void replyIsPostedAndShownInTheThread() {
        DashboardActivity dashboard = open("messages/detail?messageId=1057");
        thread(dashboard, 2);
        // From the detail screen the send item opens the reply screen.
        shadowOf(dashboard).clickMenuItem(R.id.consult_menuitem_send_message);
        settle();
        assertTrue(dashboard.getContentFragment() instanceof MyMessagesAppendThreadFragment);

        ((EditText) dashboard.findViewById(R.id.txt_message)).setText("Rue de Namur, around 20:00.");
        shadowOf(dashboard).clickMenuItem(R.id.consult_menuitem_send_message);

        // Four rows: the two seeded ones, the reply, then a waiting row.
        List<ApiInteraction> thread = thread(dashboard, 4);
        assertTrue(dashboard.getContentFragment() instanceof MyMessagesDetailFragment);
        assertEquals("Rue de Namur, around 20:00.", thread.get(2).body);
        assertEquals(dashboard.getString(R.string.messages_waiting_text), thread.get(3).body);
    }

    @Test
    public void replyToClosedMessageFailsAndCanBeRetried() {
        // 998 is in the Closed group, so the server refuses a reply to it.
        DashboardActivity dashboard = open("messages/detail?messageId=998");
        thread(dashboard, 2);
        shadowOf(dashboard).clickMenuItem(R.id.consult_menuitem_send_message);
        settle();
        EditText field = (EditText) dashboard.findViewById(R.id.txt_message);
        field.setText("Thanks");
        shadowOf(dashboard).clickMenuItem(R.id.consult_menuitem_send_message);

        waitForToast(dashboard, R.string.messages_loading_error_failed);
        // The field is enabled again so the user can retry.
        assertTrue(field.isEnabled());
        assertTrue(dashboard.getContentFragment() instanceof MyMessagesAppendThreadFragment);
    }

    @Test
    public void syncWaitsCacheMinutesThenChangedMessageBecomesCardThatOpensIt() {
        DashboardActivity dashboard = syncedDashboard();
        FeedViewModel feed = app().get(FeedViewModel.class);
        SERVER.server().handler(MessagesHandler.class).answerFromOperator("1057", "<p>Thank you.</p>", "ANSWERED");
        // The first refresh falls inside the stored call time's cache window, so no call is made
        // and no card appears.
        refresh();
        assertFalse(feed.hasVisibleCardsForType(ViewConstants.CARD_MESSAGE_STATUS));

        // A zero timestamp lets the next refresh fetch the messages and see the answer.
        module().mCallPreferenceManager.get().setCallTimestamp("callMyMessages", 0);
        refresh();

        waitForText(dashboard, "We have answered your message about Technical problem.");
        dashboard.findViewById(R.id.btn_gotomessage).performClick();
        settle();
        assertEquals("1057", ((MyMessagesDetailFragment) dashboard.getContentFragment()).getMessageId());
        // Opening the message removes its status card from the feed.
        for (DbCard card : feed.getFeedCards()) {
            assertFalse(card instanceof MessageStatusCard);
        }
    }

    @Test
    public void searchEntriesAndLogoutClearsStoredMessages() {
        DashboardActivity dashboard = syncedDashboard();
        // "mess" matches two entries, while "invoice" matches none.
        assertEquals(2, module().getSearchResults("mess").size());
        assertEquals(0, module().getSearchResults("invoice").size());

        ListView menu = (ListView) dashboard.findViewById(R.id.lst_menu);
        int logout = menu.getAdapter().getCount() - 1;
        menu.performItemClick(null, logout, logout);
        settle();

        // Logout clears the messages the sync stored.
        assertTrue(viewmodel().getMessages().isEmpty());
    }

    private DashboardActivity open(String path) {
        loggedIn();
        DashboardActivity dashboard = startApp(new Intent(app(), StartUpActivity.class).setData(Uri.parse("consult://" + path)));
        waitIdle();
        return dashboard;
    }

    private void route(DashboardActivity dashboard, String path) {
        settle();
        app().get(com.base.consult.navigation.RouteManager.class).navigate(dashboard, Uri.parse("consult://" + path));
        waitIdle();
    }

    /** The dashboard after its start-up sync stored the messages. */
    private DashboardActivity syncedDashboard() {
        loggedIn();
        DashboardActivity dashboard = startApp();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed: messages stored and the call time recorded, so later
                // refreshes fall inside the cache window.
                return !viewmodel().getMessages().isEmpty() && module().mCallPreferenceManager.get().getCallTimeStamp("callMyMessages") > 0;
            }
        });
        return dashboard;
    }

    /** A full refresh of the app, waited for. */
    private static void refresh() {
        // A one-item array so the callback can set a flag the poll reads.
        final boolean[] done = new boolean[1];
        app().get(DataProvider.class).refreshFullFeedData(new DataProvider.RefreshCallback() {
            @Override public void onStart() { }
            @Override public void onCompleted() { done[0] = true; }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
    }

    private static MyMessagesModule module() {
        for (AbstractModule module : app().get(ModuleManager.class).getModules()) {
            if (module instanceof MyMessagesModule) {
                return (MyMessagesModule) module;
            }
        }
        throw new AssertionError("no MyMessagesModule");
    }

    private static MyMessagesViewmodel viewmodel() {
        return module().mMyMessagesViewmodel.get();
    }

    private static void waitIdle() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Idle means the view model has no request in flight.
                return !viewmodel().hasActiveRequest();
            }
        });
    }

    /** The rows of the shown thread, once it has at least that many. */
    private static List<ApiInteraction> thread(final DashboardActivity dashboard, final int rows) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) dashboard.findViewById(R.id.list_interactions);
                // The list view may not exist yet while the fragment is still being built, hence
                // the null checks.
                return list != null && list.getAdapter() != null && list.getAdapter().getCount() >= rows;
            }
        });
        ListView list = (ListView) dashboard.findViewById(R.id.list_interactions);
        List<ApiInteraction> thread = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            thread.add((ApiInteraction) list.getAdapter().getItem(i));
        }
        return thread;
    }

    private static void waitForText(final DashboardActivity dashboard, final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenTexts(dashboard).contains(text);
            }
        });
    }

    private static void waitForToast(final DashboardActivity dashboard, final int text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compared with the latest toast only, so an earlier one with the same text does
                // not end the wait.
                return dashboard.getString(text).equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
