/*
 * Drives the watch app from a temporary data-layer folder and checks what its content container
 * shows: the consult pages and their texts, a reload when the consult item is rewritten, and the
 * no-user and no-data views. Each test fills or points the folder before startWatch, then waits by
 * polling the main looper until the expected view appears.
 */
package be.draberex.consult.wear.consult;

import static be.draberex.consult.wear.DataLayerFolder.startWatch;
import static be.draberex.consult.wear.DataLayerFolder.texts;
import static be.draberex.consult.wear.DataLayerFolder.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.wearable.view.GridViewPager;
import android.view.View;

import be.draberex.consult.wear.DataLayerFolder;
import be.draberex.consult.wear.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsultPagesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Matching the exact column count, not only a non-null adapter, lets the reload check wait for
     * the new three-page data rather than pass on the old four pages.
     */
    private static GridViewPager shownPager(ConsultActivity activity, int pages) {
        waitFor(() -> {
            GridViewPager pager = activity.findViewById(R.id.pager);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getColumnCount(0) == pages;
        });
        return activity.findViewById(R.id.pager);
    }

    /**
     * Returns the visible texts of the page tagged 0/column, after waiting for that view to exist.
     */
    private static List<String> page(GridViewPager pager, int column) {
        pager.setCurrentItem(0, column);
        waitFor(() -> pager.findViewWithTag("0/" + column) != null);
        return texts(pager.findViewWithTag("0/" + column));
    }

    @Test
    public void showsUserThenCardsByPriorityThenOpenOnPhoneAndReloadsOnChange() throws Exception {
        DataLayerFolder folder = new DataLayerFolder(tmp.getRoot()).userAndTwoCards();
        ConsultActivity activity = startWatch();

        // The order is the user page, then the priority 5 card, then the priority 2 card, then the
        // open-on-phone page, so cards come by descending priority.
        GridViewPager pager = shownPager(activity, 4);
        // The credit 12.5 from the user item is expected to be shown as 12,50.
        assertEquals(Arrays.asList("€", "12,50", "Remaining credit", "My account",
                "Name: An Peeters\nPhone number: 0470 12 34 56\nTariff plan: Smart\nRemaining credit: €12,50"), page(pager, 0));
        assertEquals(Arrays.asList("Unlimited", "Calls", "Calls", "Unlimited calls"), page(pager, 1));
        assertEquals(Arrays.asList("75", "%", "Mobile data", "Mobile data", "1.5 GB of 2 GB", "until 31/12"), page(pager, 2));
        assertEquals(Arrays.asList("Open on phone"), page(pager, 3));

        // This consult item has a later timestamp and a single card, so the SMS card should then
        // be column 1 of three.
        folder.item("consult.json", "/consult/32470123456", "{\"timestamp\":2,\"cards\":["
                + "{\"title\":\"SMS\",\"description\":\"\",\"usageinfo\":\"\",\"dateinfo\":\"\",\"percentage\":10,\"priority\":1}]}");
        assertTrue(page(shownPager(activity, 3), 1).contains("SMS"));
    }

    @Test
    public void noUserInTheFolderShowsTheNoUserView() {
        new DataLayerFolder(tmp.getRoot());
        ConsultActivity activity = startWatch();
        View content = activity.findViewById(R.id.content_container);
        waitFor(() -> texts(content).contains(activity.getString(R.string.wear_consult_nouser)));
    }

    @Test
    public void userWithoutCardsShowsTheNoDataView() throws Exception {
        new DataLayerFolder(tmp.getRoot()).item("user.json", "/user", "{\"msisdn\":32470123456,\"contracttype\":\"POSTPAID\"}");
        ConsultActivity activity = startWatch();
        View content = activity.findViewById(R.id.content_container);
        waitFor(() -> texts(content).contains(activity.getString(R.string.wear_consult_nodata)));
    }

    @Test
    public void dataLayerOutOfReachShowsTheNoDataView() throws Exception {
        // newFile makes a plain file, so wear.data names no folder; this is expected to show the
        // no-data view rather than the no-user one.
        new DataLayerFolder(tmp.newFile("not-a-folder"));
        ConsultActivity activity = startWatch();
        View content = activity.findViewById(R.id.content_container);
        waitFor(() -> texts(content).contains(activity.getString(R.string.wear_consult_nodata)));
    }
}
