/*
 * Checks the dashboard feed: the cards built from the logged-in user's data, the prepaid credit
 * line, and a stored test card that a simulated swipe removes from the card list.
 */
package com.base.consult.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.base.consult.PhoneTestSupport;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.view.feed.FeedViewModel;
import com.base.consult.view.swipe.SwipeableAppstraktListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest extends PhoneTestSupport {

    @org.junit.Before
    public void noBudgetAlertCard() {
        // Marks the budget alert's first load as done so its card stays out of the feed and the
        // card list holds only the stored test card.
        com.base.consult.module.ModuleTests.noBudgetAlertCard();
    }

    @Test
    public void feedShowsBalanceUsageCardsAndStoredCards() {
        loggedIn();
        storeTestCard();
        final DashboardActivity dashboard = startApp();
        dashboard.findViewById(R.id.consult_user).performClick();

        // Polls until the "Texts" label is on screen, then reads all texts once for the checks.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screenTexts(dashboard).contains("Texts");
            }
        });

        List<String> texts = screenTexts(dashboard);
        assertTrue(texts.toString(), texts.contains("Unbilled usage"));
        assertTrue(texts.toString(), texts.contains("€12.37"));
        assertTrue(texts.toString(), texts.contains("Data"));
        assertTrue(texts.toString(), texts.contains("46%"));
        assertTrue(texts.toString(), texts.contains("Unlimited"));
        // Exactly one row: the stored test card.
        assertEquals(1, ((SwipeableAppstraktListView) dashboard.findViewById(R.id.lst_cards)).getAdapter().getCount());
    }

    @Test
    public void prepaidUserSeesRemainingCredit() {
        // A prepaid number, so the feed shows remaining credit instead of unbilled usage.
        loggedIn("0486654321");

        List<String> texts = screenTexts(startApp());

        assertTrue(texts.toString(), texts.contains("Remaining credit"));
        assertTrue(texts.toString(), texts.contains("€7.50"));
    }

    @Test
    public void swipedCardIsDismissed() {
        loggedIn();
        storeTestCard();
        DashboardActivity dashboard = startApp();
        SwipeableAppstraktListView list = (SwipeableAppstraktListView) dashboard.findViewById(R.id.lst_cards);
        View row = list.getChildAt(0);
        // Vertical centre of the first row, kept for the whole swipe.
        float y = row.getTop() + row.getHeight() / 2f;

        // From one pixel inside the row's left edge to one pixel inside its right edge.
        swipe(list, y, row.getLeft() + 1, row.getRight() - 1);
        settle();

        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.feed_empty).getVisibility());
        // The list is empty and the empty view shows, yet the view model still reports the type: a
        // dismissed card still counts as stored.
        assertTrue(app().get(FeedViewModel.class).hasVisibleCardsForType(TestCard.TYPE));
    }

    private static void swipe(View view, float y, float fromX, float toX) {
        // Down at fromX, five moves 10 ms apart, then up at 60 ms; with fromX 1 and toX 481, the
        // first move lands at x 97 and the fifth at 481.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 5; step++) {
            float x = fromX + (toX - fromX) * step / 5;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, toX, y, 0));
    }
}
