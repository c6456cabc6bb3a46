package be.draberex.consult.wear.consult;

import static be.draberex.consult.wear.DataLayerFolder.texts;
import static be.draberex.consult.wear.DataLayerFolder.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.wearable.view.GridViewPager;
import android.view.ViewGroup;

import be.draberex.consult.wear.DataLayerFolder;
import be.draberex.consult.wear.MainActivity;
import be.draberex.consult.wear.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsultPagesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ConsultActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ConsultActivity.class, next).setup().get();
    }

    @Test
    public void showsUserPageThenCardsByPriorityThenOpenOnPhone() throws Exception {
        DataLayerFolder folder = new DataLayerFolder(tmp.getRoot()).userAndTwoCards();
        ConsultActivity activity = launch();
        ViewGroup content = activity.findViewById(R.id.content_container);
        waitFor(() -> activity.findViewById(R.id.pager) != null);
        GridViewPager pager = activity.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        System.out.println(texts(content));
    }
}
