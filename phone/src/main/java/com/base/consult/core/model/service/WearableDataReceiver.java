/*
 * Handles messages the wearable sends to the phone. It records a watch install event the first
 * time, logs each message path, opens the app for /action/open and, for /action/sync, refreshes
 * the consult feed and then answers with a sync-completed message. The DataProvider is injected in
 * onCreate, before any message is handled.
 */
package com.base.consult.core.model.service;

import android.content.Intent;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.obravia.android.services.logging.LoggingService;
import com.base.consult.activity.StartUpActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.core.model.provider.DataProvider;
import com.base.consult.utils.AppPreferenceManager;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import javax.inject.Inject;

public class WearableDataReceiver extends WearableListenerService {

    @Inject
    DataProvider mDataProvider;

    public WearableDataReceiver() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationController.from(this).inject(this);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        // The preference flag limits the install event to the first message ever received.
        if (!AppPreferenceManager.getInstance(this).isWearableInstalledTracked()) {
            ServiceProvider.get(AnalyticsService.class).trackEvent("watch", "install", "install");
            AppPreferenceManager.getInstance(this).setIsWearableInstalledTracked(true);
        }
        String requestedPath = messageEvent.getPath();

        // Crashlytics logging is best effort; any exception is swallowed so the message is still
        // handled.
        try {
            Crashlytics.getInstance();
            Crashlytics.log("Wearable sent to phone: " + requestedPath);
        } catch (Exception ignored) {
        }

        ServiceProvider.get(LoggingService.class, "wear").log("WearableData", "Phone received: " + requestedPath);

        if ("/action/open".equals(requestedPath)) {
            Intent startIntent = new Intent(this, StartUpActivity.class);
            // A service is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startIntent);
        } else if ("/action/sync".equals(requestedPath)) {
            // The wearable hears of the sync only after the refresh completes, including its
            // two-second minimum; no reply callback is passed, so the send result is ignored.
            mDataProvider.refreshConsultFeedData(new DataProvider.RefreshCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onCompleted() {
                    WearableDataSender.syncCompleted(getApplicationContext(), null);
                }
            });
        }
    }
}
