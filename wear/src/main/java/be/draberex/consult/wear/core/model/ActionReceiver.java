/*
 * Handles two broadcast actions and ignores any other. An open-on-phone request asks the paired
 * node through WearableDataSender, then shows the system confirmation screen with either the
 * open-on-phone or the failure animation. A build-notification request hands off to
 * NotificationFactory.
 */
package be.draberex.consult.wear.core.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.wearable.activity.ConfirmationActivity;

import be.draberex.consult.wear.core.model.service.WearableDataConstants;
import be.draberex.consult.wear.core.model.service.WearableDataSender;
import be.draberex.consult.wear.notification.model.NotificationFactory;

public class ActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (WearableDataConstants.ACTION_OPENONPHONE.equals(intent.getAction())) {
            onOpen(context);
        } else if (WearableDataConstants.ACTION_BUILD_NOTIFICATION.equals(intent.getAction())) {
            NotificationFactory.create(context);
        }
    }

    /**
     * The callback fires from the send task's onPostExecute, so the confirmation screen starts on
     * the main thread only after the message attempt has finished.
     */
    void onOpen(@NonNull final Context context) {
        WearableDataSender.openOnPhone(context, new WearableDataSender.RequestCallback() {
            @Override
            public void onSuccess() {
                onOpenSuccess(context);
            }

            @Override
            public void onError() {
                onOpenFailure(context);
            }
        });
    }

    void onOpenSuccess(@NonNull final Context context) {
        final Intent intent = new Intent(context, ConfirmationActivity.class);
        // A receiver's context is not an activity, so starting an activity from it needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.OPEN_ON_PHONE_ANIMATION);
        context.startActivity(intent);
    }

    void onOpenFailure(@NonNull final Context context) {
        final Intent intent = new Intent(context, ConfirmationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same screen as on success; only the animation type differs, which tells the user the
        // message could not be sent.
        intent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.FAILURE_ANIMATION);
        context.startActivity(intent);
    }
}
