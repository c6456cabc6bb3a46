/*
 * Pushes phone data to a paired wearable through the Wearable API: user details and consult cards
 * go out as data items at fixed paths, and the end of a sync goes out as a message. Each send runs
 * in an AsyncTask that builds its own GoogleApiClient, connects with a blocking wait of up to 30
 * seconds and does a single put or send. Callers of syncCompleted learn the outcome on the main
 * thread through RequestCallback.
 */
package com.base.consult.core.model.service;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.base.consult.data.api.consult.ApiConsultCard;
import com.base.consult.data.user.User;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Sends data from the phone to the wearable.
 */
public class WearableDataSender {

    public static void syncCompleted(@NonNull final Context context, @Nullable final RequestCallback callback) {

        // The message carries no payload; the path alone signals that the sync finished.
        new SendMessageTask(context, "/action/synccompleted", null) {
            @Override
            protected void onPostExecute(Boolean aBoolean) {
                if (callback != null) {
                    // aBoolean is false when the connection fails, no nearby node is found or the
                    // send status is not successful; with a null callback the result is dropped.
                    if (aBoolean) {
                        callback.onSuccess();
                    } else {
                        callback.onError();
                    }
                }
            }
        }.execute();
    }

    /**
     * Puts the user as the wearable reads it at /user. The msisdn is a number there, so leading
     * zeros are dropped; the newest timestamp wins.
     */
    public static void putUser(@NonNull Context context, @NonNull User user) {
        PutDataMapRequest request = PutDataMapRequest.create("/user");
        DataMap map = request.getDataMap();
        map.putLong("timestamp", System.currentTimeMillis());
        // Long.parseLong throws NumberFormatException for a msisdn that is not all digits, so no
        // put is made for such a user.
        map.putLong("msisdn", Long.parseLong(user.getMsisdn()));
        map.putString("contracttype", user.getRawContractType());
        map.putFloat("remainingcredit", user.getRemainingCredit());
        map.putFloat("unbilledusage", user.getUnbilledUsage());
        map.putString("name", user.getName());
        map.putString("phonenumber", user.getPhoneNumber());
        map.putString("rateplan", user.getRatePlan());
        map.putString("unbilledusagewithtax", user.getUnbilledUsageWithTaxInfo());
        map.putString("creditexpiration", user.getCreditExpiration());
        new PutDataTask(context, request).execute();
    }

    /**
     * Puts the user's consult cards as the wearable reads them at /consult/&lt;msisdn&gt;. A card
     * without a usage figure gets percentage -1 (no stats).
     */
    public static void putConsultCards(@NonNull Context context, @NonNull User user, @NonNull List<ApiConsultCard> cards) {
        // The path uses the parsed msisdn, so a msisdn of 00123 gives /consult/123, the same
        // number stored in the user item.
        PutDataMapRequest request = PutDataMapRequest.create("/consult/" + Long.parseLong(user.getMsisdn()));
        ArrayList<DataMap> cardMaps = new ArrayList<>();
        for (ApiConsultCard card : cards) {
            DataMap map = new DataMap();
            map.putString("title", card.title);
            map.putString("description", card.description);
            map.putString("usageinfo", card.usageInfo);
            map.putString("dateinfo", card.dateInfo);
            // Unboxing usagePercentage without this null check would throw for a card that has no
            // usage figure.
            map.putInt("percentage", card.usagePercentage != null ? card.usagePercentage : -1);
            map.putInt("type", card.type);
            map.putInt("priority", card.priority);
            map.putBoolean("unlimited", card.unlimited);
            cardMaps.add(map);
        }
        // The timestamp changes on every call, so a put with unchanged cards still differs from
        // the stored item.
        request.getDataMap().putLong("timestamp", System.currentTimeMillis());
        request.getDataMap().putDataMapArrayList("cards", cardMaps);
        new PutDataTask(context, request).execute();
    }

    /**
     * Writes one data item off the main thread, on the same serial executor as the messages, so
     * a sync-completed message sent afterwards finds the data in place.
     */
    static class PutDataTask extends AsyncTask<Void, Void, Void> {

        private Context mContext;
        private PutDataMapRequest mRequest;

        PutDataTask(@NonNull Context context, @NonNull PutDataMapRequest request) {
            mContext = context;
            mRequest = request;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            GoogleApiClient googleApiClient = new GoogleApiClient.Builder(mContext)
                    .addApi(Wearable.API)
                    .build();
            // If no connection is made within 30 seconds, nothing is written and no error is
            // reported.
            if (googleApiClient.blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
                // await blocks this background thread until the put finishes; its result is not
                // checked.
                Wearable.DataApi.putDataItem(googleApiClient, mRequest.asPutDataRequest()).await();
                googleApiClient.disconnect();
            }
            return null;
        }
    }

    /**
     * Sends a message with optional data to a nearby connected node.
     */
    static class SendMessageTask extends AsyncTask<Void, Void, Boolean> {

        private Context mContext;
        private String mMessage;
        private byte[] mData;

        public SendMessageTask(@NonNull Context context, @NonNull String message, @Nullable byte[] data) {
            this.mContext = context;
            this.mMessage = message;
            this.mData = data;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            GoogleApiClient googleApiClient = new GoogleApiClient.Builder(mContext)
                    .addApi(Wearable.API)
                    .build();

            // Blocks for up to 30 seconds, which is allowed here because doInBackground runs off
            // the main thread.
            ConnectionResult result = googleApiClient.blockingConnect(30, TimeUnit.SECONDS);
            if (!result.isSuccess()) {
                return false;
            }


            NodeApi.GetConnectedNodesResult connectedNodes = Wearable.NodeApi.getConnectedNodes(googleApiClient).await();

            Node resultNode = null;
            // The loop keeps the last nearby node, so with several nearby nodes the message goes
            // to the one listed last; nodes that are not nearby are never used.
            for (Node connectedNode : connectedNodes.getNodes()) {
                if (connectedNode.isNearby()) {
                    resultNode = connectedNode;
                }
            }

            if (resultNode == null) {
                googleApiClient.disconnect();
                return false;
            }


            //sending
            MessageApi.SendMessageResult messageResult = Wearable.MessageApi.sendMessage(googleApiClient, resultNode.getId(), mMessage, mData).await();
            googleApiClient.disconnect();

            // Both logs record the send attempt whether or not its status reports success.
            ServiceProvider.get(LoggingService.class, "wear").log("WearableData", "Phone sent: " + mMessage);

            try {
                Crashlytics.getInstance();
                Crashlytics.log("Phone sent to wearable: " + mMessage);
            } catch (Exception ignored) {
            }

            // Only a successful send status yields true.
            if (!messageResult.getStatus().isSuccess()) {
                return false;
            }

            return true;
        }
    }

    /**
     * Outcome of syncCompleted, delivered from onPostExecute on the main thread.
     */
    public interface RequestCallback {
        void onError();

        void onSuccess();
    }
}
