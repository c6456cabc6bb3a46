/*
 * Sends action messages from the watch to a nearby connected node and reports the outcome through
 * an optional callback. Both public entry points start a SendMessageTask for one path. Its
 * background step connects to Play services, picks a nearby node, sends the message, disconnects,
 * and returns whether the send succeeded. That result arrives in onPostExecute on the main thread,
 * which calls the callback's onSuccess or onError; with a null callback the result is dropped.
 */
package be.draberex.consult.wear.core.model.service;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.TimeUnit;

public class WearableDataSender {

    /**
     * Sends the open path with no payload; ActionReceiver uses the outcome to choose the
     * confirmation animation.
     */
    public static void openOnPhone(@NonNull final Context context, @Nullable final RequestCallback callback) {
        new SendMessageTask(context, WearableDataConstants.URI_ACTION_OPEN, null) {
            @Override
            protected void onPostExecute(Boolean result) {
                if (callback != null) {
                    if (result)
                        callback.onSuccess();
                    else
                        callback.onError();
                }
            }
        }.execute();
    }

    /**
     * Same flow as openOnPhone, but with the sync path.
     */
    public static void requestSync(@NonNull final Context context, @Nullable final RequestCallback callback) {
        new SendMessageTask(context, WearableDataConstants.URI_ACTION_SYNC, null) {
            @Override
            protected void onPostExecute(Boolean result) {
                if (callback != null) {
                    if (result)
                        callback.onSuccess();
                    else
                        callback.onError();
                }
            }
        }.execute();
    }

    //region Classes
    static class SendMessageTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * The message path, optional payload and context for the Play services client, all fixed
         * at construction.
         */
        private String mMessage;
        private byte[] mData;
        private Context mContext;

        public SendMessageTask(@NonNull final Context context, @NonNull final String message, @Nullable final byte[] data) {
            this.mContext = context;
            this.mMessage = message;
            this.mData = data;
        }

        /**
         * Runs off the main thread, which is why the blocking connect and await calls are allowed
         * here.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            //connect to Google Play services
            final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(mContext)
                    .addApi(Wearable.API)
                    .build();

            ConnectionResult connectionResult =
                    googleApiClient.blockingConnect(30, TimeUnit.SECONDS);

            if (!connectionResult.isSuccess()) {
                return false;
            }

            //find candidate
            NodeApi.GetConnectedNodesResult res = Wearable.NodeApi.getConnectedNodes(googleApiClient).await();
            Node candidate = null;
            // When several nodes are nearby, the last one in the list is used. When none is
            // nearby, the task fails without sending.
            for (Node node : res.getNodes()) {
                if (node.isNearby()) {
                    candidate = node;
                }
            }

            if (candidate == null) {
                googleApiClient.disconnect();
                return false;
            }

            //send message
            MessageApi.SendMessageResult messageResult =
                    Wearable.MessageApi.sendMessage(googleApiClient, candidate.getId(), mMessage, mData).await();

            //disconnect from play service
            googleApiClient.disconnect();

            ServiceProvider.get(LoggingService.class).log("WearableData", "Wearable sent: " + mMessage);

            // True only when the transport reports success; this does not confirm that the
            // receiving side handled the message.
            return messageResult.getStatus().isSuccess();
        }
    }

    /**
     * Outcome callback, invoked on the main thread; one of the two methods runs once the send
     * attempt ends.
     */
    public interface RequestCallback {
        void onSuccess();

        void onError();
    }
    //endregion
}
