/*
 * Robolectric tests of the top-up request screen opened through the topup/request URI. open waits
 * until the amount grid in the header's front face is filled, tap clicks the cell holding a text,
 * and send presses send and waits until the feed is back. The first test, on the prepaid number,
 * checks that the chosen amount, message and number reach the stub TopupHandler and that the sent
 * toast shows. The second, on the default login, picks other amount and checks for the
 * unknown-error toast and for no new recorded request.
 */
package com.base.consult.topup.request.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.base.consult.PhoneTestSupport;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.activity.StartUpActivity;
import com.base.consult.fragment.FeedFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import stubs.operator.TopupHandler;

@RunWith(RobolectricTestRunner.class)
public class RequestTopupFragmentTest extends PhoneTestSupport {

    /**
     * This is the prepaid account; loggedIn() without a number uses the default account, which
     * this server refuses.
     */
    private static final String PREPAID = "0486654321";

    /** Opens topup/request as a link would and waits for the amounts. */
    private RequestTopupFragment open() {
        final DashboardActivity dashboard = startApp(new Intent(app(), StartUpActivity.class).setData(Uri.parse("consult://topup/request")));
        final RequestTopupFragment fragment = (RequestTopupFragment) dashboard.getContentFragment();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The front face only gets children once the amounts are shown, so a non-empty
                // grid means the screen is ready.
                return fragment.mTopupOtherHeaderView.mFront.getChildCount() > 0;
            }
        });
        return fragment;
    }

    private static void tap(ViewGroup grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A cell matches if any of its texts equals the label. The first match is clicked, and
            // a miss fails with all the grid's texts.
            if (texts(grid.getChildAt(i)).contains(text)) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(grid));
    }

    /** Sends and waits until the screen has gone back to the feed. */
    private static void send(RequestTopupFragment fragment) {
        final DashboardActivity dashboard = (DashboardActivity) fragment.getContext();
        fragment.getView().findViewById(R.id.btn_send).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the success and the refused path end on the feed, so this wait serves
                // either test.
                return dashboard.getContentFragment() instanceof FeedFragment;
            }
        });
    }

    @Test
    public void pickedAmountAndMessageReachTheServer() {
        loggedIn(PREPAID);
        RequestTopupFragment fragment = open();
        assertEquals("[€ 10, € 15, € 25, € 50, Other amount]", texts(fragment.mTopupOtherHeaderView.mFront).toString());

        tap(fragment.mTopupOtherHeaderView.mFront, "€ 25");
        fragment.txtMessage.setText("Thanks mum");
        send(fragment);

        List<JsonObject> requests = SERVER.server().handler(TopupHandler.class).requests();
        // The newest request is taken, since the handler keeps every request it has received.
        JsonObject request = requests.get(requests.size() - 1);
        assertEquals(25, request.get("amount").getAsInt());
        assertEquals("Thanks mum", request.get("message").getAsString());
        assertEquals(PREPAID, request.get("number").getAsString());
        assertEquals(app().getString(R.string.topup_request_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherAmountRefusedShowsErrorAndGoesBack() {
        loggedIn(); // a postpaid number: the server refuses its request
        RequestTopupFragment fragment = open();
        int before = SERVER.server().handler(TopupHandler.class).requests().size();

        tap(fragment.mTopupOtherHeaderView.mFront, "Other amount");
        assertEquals(View.VISIBLE, fragment.mTopupOtherHeaderView.mBack.getVisibility());
        // After Other amount is tapped, the back face shows and holds €5.
        assertEquals("[€5]", texts(fragment.mTopupOtherHeaderView.mBack).toString());
        send(fragment);

        assertEquals(app().getString(R.string.api_error_unknown), ShadowToast.getTextOfLatestToast());
        // The unchanged count shows that the refused request left no entry in the handler.
        assertEquals(before, SERVER.server().handler(TopupHandler.class).requests().size());
    }
}
