/*
 * Checks the sync round trip. requestSync writes an /action/sync message into the phone's node
 * folder and reports success. A /action/synccompleted message from the phone, placed in the
 * watch's folder, then brings the notification with id 24 back.
 */
package be.draberex.consult.wear.core.model;

import static be.draberex.consult.wear.DataLayerFolder.PHONE;
import static be.draberex.consult.wear.DataLayerFolder.WATCH;
import static be.draberex.consult.wear.DataLayerFolder.startWatch;
import static be.draberex.consult.wear.DataLayerFolder.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import be.draberex.consult.wear.DataLayerFolder;
import be.draberex.consult.wear.consult.ConsultActivity;
import be.draberex.consult.wear.core.model.service.WearableDataSender;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void syncRequestGoesToThePhoneAndItsReplyRebuildsTheNotification() throws Exception {
        DataLayerFolder folder = new DataLayerFolder(tmp.getRoot()).userAndTwoCards();
        folder.node(PHONE);
        ConsultActivity activity = startWatch();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification 24 appears once the data is shown. cancelAll clears it, so the
        // final wait only passes for a notification built after the reply.
        waitFor(() -> shadowOf(notifications).getNotification(24) != null);
        notifications.cancelAll();

        // This is a one-element array because the anonymous callback cannot assign a local.
        // onError leaves it false, so a failed send ends in the wait's timeout.
        boolean[] sent = new boolean[1];
        WearableDataSender.requestSync(activity, new WearableDataSender.RequestCallback() {
            @Override
            public void onSuccess() {
                sent[0] = true;
            }

            @Override
            public void onError() {
            }
        });
        waitFor(() -> sent[0]);
        assertEquals(Collections.singletonList("/action/sync"), folder.messages(PHONE));

        folder.message(WATCH, PHONE, "/action/synccompleted");
        waitFor(() -> shadowOf(notifications).getNotification(24) != null);
    }
}
