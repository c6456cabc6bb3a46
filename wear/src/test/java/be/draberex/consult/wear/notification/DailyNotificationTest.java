/*
 * Runs the daily wear job end to end under Robolectric against a data-layer folder holding a user,
 * two cards and a phone node. The test starts the job and checks that it finished and rescheduled
 * itself. It waits for notification 24 and a "/action/sync" message to the phone, then opens the
 * notification's wearable display intent as NotificationActivity and checks the card it shows.
 */
package be.draberex.consult.wear.notification;

import static be.draberex.consult.wear.DataLayerFolder.PHONE;
import static be.draberex.consult.wear.DataLayerFolder.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.TextView;

import be.draberex.consult.wear.DataLayerFolder;
import be.draberex.consult.wear.R;
import be.draberex.consult.wear.notification.model.DailyReceiver;
import be.draberex.consult.wear.notification.view.NotificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {
    /**
     * The data-layer folder lives under this rule's directory, which JUnit deletes after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void dailyJobShowsTheNotificationAsksForSyncAndSchedulesTheNextDay() throws Exception {
        DataLayerFolder folder = new DataLayerFolder(tmp.getRoot()).userAndTwoCards();
        folder.node(PHONE);
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        DailyReceiver job = Robolectric.buildService(DailyReceiver.class).create().get();
        // The job is started directly with null parameters; it must report itself finished by the
        // time onStartJob returns.
        assertTrue(job.onStartJob(null));
        assertTrue(shadowOf(job).getIsJobFinished());

        // Id 1 is where the job's next run is expected to be pending.
        JobInfo next = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        assertEquals(DailyReceiver.class.getName(), next.getService().getClassName());
        // one run, at the next 7:00 UTC (the job schedules the one after)
        long at = System.currentTimeMillis() / 1000 + next.getMinLatencyMillis() / 1000;
        // at % 86400 is the seconds into the UTC day, so 7:00 is 25200; the 5 second slack absorbs
        // the time between scheduling and this check.
        assertTrue(!next.isPeriodic() && next.isPersisted() && Math.abs(at % (24 * 60 * 60) - 7 * 60 * 60) < 5);
        // The notification and the sync message may arrive after onStartJob returns, so both are
        // polled; a failing folder read is rethrown so the test fails.
        waitFor(() -> {
            try {
                return shadowOf(notifications).getNotification(24) != null && folder.messages(PHONE).contains("/action/sync");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        Notification notification = shadowOf(notifications).getNotification(24);
        assertEquals("Show details", NotificationCompat.getAction(notification, 0).title);
        assertEquals("Open on phone", NotificationCompat.getAction(notification, 1).title);
        // The shadow returns the Intent wrapped in the display PendingIntent, so the card activity
        // can be built from it directly.
        Intent display = shadowOf(new NotificationCompat.WearableExtender(notification).getDisplayIntent()).getSavedIntent();
        NotificationActivity card = Robolectric.buildActivity(NotificationActivity.class, display).setup().get();
        // The value may be filled in after setup, so it is polled rather than read once.
        waitFor(() -> "12,50".equals(((TextView) card.findViewById(R.id.txt_value)).getText().toString()));
        assertEquals("Remaining credit", ((TextView) card.findViewById(R.id.txt_title)).getText().toString());
    }
}
