/*
 * Checks that ProgressView.animateToValue drives the ArcProgress inside a consult card until the
 * arc shows the target value, and that a second call made after the first has finished moves it
 * again.
 */
package be.draberex.consult.wear.consult.view;

import static be.draberex.consult.wear.DataLayerFolder.waitFor;

import android.app.Activity;
import android.view.View;

import be.draberex.consult.wear.R;

import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressViewTest {

    @Test
    public void animationEndsOnTheValueAndALaterOneRunsToo() {
        // A plain Activity hosts the inflated card, so this test needs no data-layer folder.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View card = activity.getLayoutInflater().inflate(R.layout.consult_card_rect, null);
        activity.setContentView(card);
        ProgressView progress = card.findViewById(R.id.progress_circular);
        ArcProgress arc = card.findViewById(R.id.arc_progress);

        progress.animateToValue(100, 20);
        waitFor(() -> arc.getProgress() == 100);
        progress.animateToValue(40, 20);
        waitFor(() -> arc.getProgress() == 40);
    }
}
