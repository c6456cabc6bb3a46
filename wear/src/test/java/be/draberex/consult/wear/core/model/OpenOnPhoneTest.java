/*
 * Checks the open-on-phone path. With the phone node folder present, tapping the button on the
 * last consult page writes an /action/open message into that folder and shows the open-on-phone
 * confirmation. With no phone node, broadcasting the open-on-phone action shows the failure
 * confirmation.
 */
package be.draberex.consult.wear.core.model;

import static be.draberex.consult.wear.DataLayerFolder.PHONE;
import static be.draberex.consult.wear.DataLayerFolder.startWatch;
import static be.draberex.consult.wear.DataLayerFolder.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.wearable.activity.ConfirmationActivity;
import android.support.wearable.view.GridViewPager;

import be.draberex.consult.wear.DataLayerFolder;
import be.draberex.consult.wear.R;
import be.draberex.consult.wear.consult.ConsultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OpenOnPhoneTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Polls the application's started activities, keeps the first ConfirmationActivity intent and
     * returns its animation type, or -1 if that extra is missing. getNextStartedActivity takes
     * each intent off the queue, so other activities started meanwhile are dropped. The
     * one-element array lets the lambda store the match.
     */
    private static int confirmation() {
        Intent[] shown = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && ConfirmationActivity.class.getName().equals(next.getComponent().getClassName())) {
                shown[0] = next;
            }
            return shown[0] != null;
        });
        return shown[0].getIntExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, -1);
    }

    @Test
    public void lastPageButtonOpensTheAppOnThePhone() throws Exception {
        DataLayerFolder folder = new DataLayerFolder(tmp.getRoot()).userAndTwoCards();
        folder.node(PHONE);
        ConsultActivity activity = startWatch();
        waitFor(() -> activity.findViewById(R.id.pager) != null
                && ((GridViewPager) activity.findViewById(R.id.pager)).getAdapter() != null);
        GridViewPager pager = activity.findViewById(R.id.pager);
        // Column 3 is the fourth and last page for a user with two cards.
        pager.setCurrentItem(0, 3);
        waitFor(() -> pager.findViewById(R.id.btn_openapp) != null);

        pager.findViewById(R.id.btn_openapp).performClick();
        assertEquals(ConfirmationActivity.OPEN_ON_PHONE_ANIMATION, confirmation());
        assertEquals(Collections.singletonList("/action/open"), folder.messages(PHONE));
    }

    @Test
    public void withoutThePhoneTheFailureIsShown() {
        new DataLayerFolder(tmp.getRoot());
        // Sent without starting any screen and with no node folder for the phone.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("be.draberex.consult.wear.action.OPEN_ON_PHONE"));
        assertEquals(ConfirmationActivity.FAILURE_ANIMATION, confirmation());
    }
}
