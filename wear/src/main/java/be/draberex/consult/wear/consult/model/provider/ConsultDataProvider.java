/*
 * Loads the consult cards for one user from the Wearable Data API and delivers them as a single
 * sorted list through an RxJava Observable. Each subscription connects a new GoogleApiClient and
 * fetches the data items under a per-user path. It keeps only the item with the highest timestamp
 * and turns it into a list that holds the user entry plus one entry per card. Connection and fetch
 * both block, so the subscription must run off the main thread, as the presenter arranges with
 * subscribeOn.
 */
package be.draberex.consult.wear.consult.model.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import be.draberex.consult.wear.consult.model.pojo.ConsultCard;
import be.draberex.consult.wear.consult.model.pojo.ConsultInfo;
import be.draberex.consult.wear.consult.model.pojo.NoConsultException;
import be.draberex.consult.wear.core.model.pojo.User;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

/**
 * Consult card data provider
 */
public class ConsultDataProvider {
    /**
     * Path prefix of the data items; the user's msisdn is appended as the last path segment.
     */
    public static final String DATA_PATH = "/consult";

    /**
     * Each subscription runs the whole fetch again. It emits one non-empty list and then
     * completes, or it fails with NoConsultException when no item yields a list, or with a plain
     * Exception when the connection or the fetch fails.
     */
    public Observable<List<ConsultInfo>> getData(@NonNull final Context context, final User user) {
        return Observable.create(new Observable.OnSubscribe<List<ConsultInfo>>() {
            @Override
            public void call(Subscriber<? super List<ConsultInfo>> subscriber) {
                boolean emitted = false;
                GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
                // Blocks the subscribing thread for up to 30 seconds while the Wearable API
                // connects.
                ConnectionResult result = client.blockingConnect(30, TimeUnit.SECONDS);
                if (!result.isSuccess()) {
                    subscriber.onError(new Exception());
                } else {
                    // The URI has a scheme and a path but no host, so the query is not limited to
                    // one node, e.g. wear:/consult/<msisdn>.
                    Uri uri = new Uri.Builder()
                            .scheme("wear")
                            .path(DATA_PATH + "/" + user.getMsisdn())
                            .build();
                    PendingResult<DataItemBuffer> itemsResult = Wearable.DataApi.getDataItems(client, uri);
                    // await blocks until the data items arrive.
                    DataItemBuffer buffer = itemsResult.await();
                    if (buffer == null) {
                        subscriber.onError(new Exception());
                    } else {
                        client.disconnect();
                        // Starts at 0 and the test below uses >=, so an item with no timestamp
                        // (read as 0) is still taken if nothing newer comes. Among equal
                        // timestamps the last one iterated wins: items stamped 5, 9, 9 leave the
                        // second 9 selected.
                        long highestTimestamp = 0;
                        List<ConsultInfo> out = null;
                        for (DataItem item : buffer) {
                            DataMapItem dmitem = DataMapItem.fromDataItem(item);
                            DataMap dmap = dmitem.getDataMap();
                            long ts = dmap.getLong("timestamp", 0);
                            if (ts >= highestTimestamp) {
                                highestTimestamp = ts;
                                ArrayList<DataMap> cards = dmap.getDataMapArrayList("cards");
                                // The list is rebuilt from scratch each time a newer item is
                                // found, so only the winning item's cards remain.
                                out = new Vector<>();
                                // The user entry goes in first, so a selected item always gives a
                                // list of at least one element.
                                out.add(ConsultInfo.from(user));
                                for (DataMap child : cards) {
                                    ConsultCard card = new ConsultCard();
                                    card.setTitle(child.getString("title"));
                                    card.setDescription(child.getString("description"));
                                    card.setUsagePercentage(child.getInt("percentage"));
                                    card.setType(child.getInt("type"));
                                    card.setUsageInfo(child.getString("usageinfo"));
                                    card.setDateInfo(child.getString("dateinfo"));
                                    card.setPriority(child.getInt("priority"));
                                    card.setUnlimited(child.getBoolean("unlimited", false));
                                    out.add(ConsultInfo.from(card));
                                }
                            }
                        }
                        if (out != null && out.size() != 0) {
                            // The order comes from ConsultInfo's natural ordering, not from the
                            // order in which items were added.
                            Collections.sort(out);
                            subscriber.onNext(out);
                            emitted = true;
                        }
                        // The buffer is released before the terminal event is sent; the list
                        // already holds the values it needs.
                        buffer.release();
                        if (!emitted) {
                            subscriber.onError(new NoConsultException());
                        } else {
                            subscriber.onCompleted();
                        }
                    }
                }
            }
        });
    }
}
