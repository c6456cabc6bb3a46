/*
 * Listens for Wearable messages and data changes and turns them into broadcasts. A sync-completed
 * message becomes a global build-notification broadcast, which ActionReceiver handles. Any data
 * change becomes a local data-updated broadcast for listeners inside the app.
 */
package be.draberex.consult.wear.core.model.service;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

public class WearableDataReceiver extends WearableListenerService {

    @Override
    public void onMessageReceived(final MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        final String requestedPath = messageEvent.getPath();

        ServiceProvider.get(LoggingService.class).log("WearableData", "Wearable received: " + requestedPath);

        // Every message path is logged, but only the sync-completed path produces a broadcast;
        // other paths are dropped.
        if (WearableDataConstants.URI_ACTION_SYNCCOMPLETED.equals(requestedPath)) {
            Intent intent = new Intent(WearableDataConstants.ACTION_BUILD_NOTIFICATION);
            sendBroadcast(intent);
        }
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        ServiceProvider.get(LoggingService.class).log("WearableData", "Wearable received new data");
        // The changed items are not inspected or passed along, so listeners have to reload the
        // data themselves, for example through UserDataProvider.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(WearableDataConstants.ACTION_DATA_UPDATED));
    }
}
