/*
 * Tests the phone app's watch link by playing the watch's part through the folder whose path the
 * wear.data property holds. A test writes message files into the phone's node folder and reads
 * data items back through the Wearable DataApi, as the watch reads them. It also checks the
 * replies that land in the watch's own node folder. Each test gets a fresh TemporaryFolder root,
 * which the @Before and @After methods publish and withdraw. The helpers message and item are the
 * only ways the tests touch that folder, and both are used only after the property is set.
 */
package com.base.consult.core.model.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.base.consult.PhoneTestSupport;
import com.base.consult.activity.StartUpActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The phone side of the watch link through the data-layer folder, as the watch app sees it: the
 * data items it reads and the messages it sends and gets.
 */
@RunWith(RobolectricTestRunner.class)
public class WearableLinkTest extends PhoneTestSupport {

    /**
     * Node id the fake watch uses: it is the source of every message and the name of the folder
     * the phone's replies go to.
     */
    private static final String WATCH = "be.draberex.consult.wear";

    @Rule
    public final TemporaryFolder mFolder = new TemporaryFolder();

    @Before
    public void useFolder() {
        // Set before each test so every test's link starts empty, in its own folder.
        System.setProperty("wear.data", mFolder.getRoot().getPath());
    }

    @After
    public void clearFolder() {
        // Cleared so a test run later in the same JVM never points at this test's deleted folder.
        System.clearProperty("wear.data");
    }

    @Test
    public void syncedUserAndCardsArePutForTheWatch() {
        loggedIn();
        startApp();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The user item can be present before the consult item, so the wait is on all
                // three cards of the number's consult item, not on the user.
                DataMap consult = item("/consult/485123456");
                return consult != null && consult.getDataMapArrayList("cards").size() == 3;
            }
        });

        DataMap user = item("/user");
        assertEquals(485123456L, user.getLong("msisdn"));
        assertEquals("POSTPAID", user.getString("contracttype"));
        assertEquals(12.37f, user.getFloat("unbilledusage"), 0.001f);
        assertEquals("€14,97 incl. VAT", user.getString("unbilledusagewithtax"));
        assertEquals("0485123456", user.getString("phonenumber"));
        List<DataMap> cards = item("/consult/485123456").getDataMapArrayList("cards");
        assertEquals(46, cards.get(0).getInt("percentage"));
        assertEquals("Calls", cards.get(1).getString("title"));
        // An unlimited card carries percentage -1 plus the unlimited flag; the false default makes
        // a missing key fail the check.
        assertEquals(-1, cards.get(1).getInt("percentage"));
        assertTrue(cards.get(1).getBoolean("unlimited", false));
    }

    @Test
    public void openFromTheWatchStartsTheAppAndTracksTheInstallOnce() throws IOException {
        final List<String> events = new ArrayList<>();
        ServiceProvider.register(AnalyticsService.class, new AnalyticsService() {
            @Override
            public void trackEvent(String category, String action, String label) {
                events.add(category + "/" + action + "/" + label);
            }
        });
        joinedDataLayer();

        // Two identical opens: the test expects two activity starts but only one install event.
        message("/action/open");
        message("/action/open");
        final List<Intent> started = new ArrayList<>();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity takes each intent off the queue, so intents are kept
                // across polls until two have been seen.
                Intent intent = shadowOf(app()).getNextStartedActivity();
                if (intent != null) {
                    started.add(intent);
                }
                return started.size() == 2;
            }
        });

        assertEquals(StartUpActivity.class.getName(), started.get(0).getComponent().getClassName());
        // The start must open a new task, checked on the flag bit.
        assertTrue((started.get(0).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Equality with a one-item list proves exactly one event, in the category/action/label
        // form the stub builds, despite the two opens.
        assertEquals(Collections.singletonList("watch/install/install"), events);
    }

    @Test
    public void syncFromTheWatchRefreshesThenAnswers() throws IOException {
        joinedDataLayer();
        // Timestamp before the sync, compared at the end to prove the user item was put again.
        final long before = item("/user").getLong("timestamp");
        final File watchInbox = new File(mFolder.getRoot(), "nodes/" + WATCH);
        // Created up front because File.listFiles returns null for a missing directory, which
        // would throw in the poll below.
        watchInbox.mkdirs();

        message("/action/sync");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws IOException {
                File[] answers = watchInbox.listFiles();
                // Exactly one reply file, ending in .json, whose JSON has the synccompleted path.
                return answers.length == 1 && answers[0].getName().endsWith(".json")
                        && new String(Files.readAllBytes(answers[0].toPath()), StandardCharsets.UTF_8)
                        .contains("\"path\":\"/action/synccompleted\"");
            }
        });

        // the refreshed user was put before the answer went out
        assertTrue(item("/user").getLong("timestamp") > before);
    }

    /** Logs in: the app joins the data layer when it puts the user. */
    private void joinedDataLayer() {
        // Logging in is what makes the app put the user item, so the wait ends once /user can be
        // read back.
        loggedIn();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return item("/user") != null;
            }
        });
    }

    /** The data of the item at the path, read as the watch reads it (null when there is none). */
    private static DataMap item(String path) {
        // A new client per call, connected for up to 30 seconds before the read.
        GoogleApiClient client = new GoogleApiClient.Builder(app()).addApi(Wearable.API).build();
        client.blockingConnect(30, TimeUnit.SECONDS);
        DataMap data = null;
        // If several items match, the loop keeps the last one; with none, null is returned.
        for (DataItem item : Wearable.DataApi.getDataItems(client, new Uri.Builder().scheme("wear").path(path).build()).await()) {
            data = DataMapItem.fromDataItem(item).getDataMap();
        }
        return data;
    }

    /** A message from the watch, as its WearableDataSender leaves it in the phone's node folder. */
    private void message(String path) throws IOException {
        // The phone's inbox is the node folder named after the app's package.
        File inbox = new File(mFolder.getRoot(), "nodes/" + app().getPackageName());
        File tmp = new File(inbox, "message.tmp");
        // Written under a temporary name first; the body names the watch as source and carries
        // null data.
        Files.write(tmp.toPath(), ("{\"path\":\"" + path + "\",\"source\":\"" + WATCH + "\",\"data\":null}")
                .getBytes(StandardCharsets.UTF_8));
        // The atomic rename makes the .json file appear whole, never half written, and the
        // nanoTime prefix keeps two messages sent in a row from sharing a name.
        Files.move(tmp.toPath(), new File(inbox, System.nanoTime() + "-watch.json").toPath(), StandardCopyOption.ATOMIC_MOVE);
    }
}
