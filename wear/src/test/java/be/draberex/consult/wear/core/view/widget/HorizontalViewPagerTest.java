/*
 * Checks that the pager turns pages only on sideways drags. An upward drag on the first page
 * scrolls that page and stays on column 0. A later leftward drag moves to column 1 while the first
 * page keeps its scroll.
 */
package be.draberex.consult.wear.core.view.widget;

import static be.draberex.consult.wear.DataLayerFolder.startWatch;
import static be.draberex.consult.wear.DataLayerFolder.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import be.draberex.consult.wear.DataLayerFolder;
import be.draberex.consult.wear.R;
import be.draberex.consult.wear.consult.ConsultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w227dp-h227dp")
public class HorizontalViewPagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A drag in ten moves, each stepMs after the last. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY, int stepMs) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Move i lies i tenths of the way along. For the upward drag, each step changes y by (0.2h
        // − 0.8h)/10 = −0.06h and x by 0, so HorizontalViewPager sees more vertical than
        // horizontal travel and leaves the drag to the page.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * stepMs, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11 * stepMs, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void sidewaysDragsPageAndUpwardDragsScrollTheCard() throws Exception {
        new DataLayerFolder(tmp.getRoot()).userAndTwoCards();
        ConsultActivity activity = startWatch();
        waitFor(() -> activity.findViewById(R.id.pager) != null
                && ((HorizontalViewPager) activity.findViewById(R.id.pager)).getAdapter() != null);
        HorizontalViewPager pager = activity.findViewById(R.id.pager);
        float w = pager.getWidth(), h = pager.getHeight();

        drag(pager, w / 2, h * 0.8f, w / 2, h * 0.2f, 1000);
        waitFor(() -> pager.findViewWithTag("0/0").getScrollY() > 0);
        assertEquals(0, pager.getCurrentItem().x);

        // Here y never changes and x falls by 0.08w per move, so the pager takes the drag and
        // pages to column 1.
        drag(pager, w * 0.9f, h / 2, w * 0.1f, h / 2, 20);
        waitFor(() -> pager.getCurrentItem().x == 1);
        assertTrue(pager.findViewWithTag("0/0").getScrollY() > 0);
    }
}
