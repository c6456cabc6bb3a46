/*
 * Reads the user record stored in the data items under the /user path and delivers it as an RxJava
 * Observable. Each subscription does the whole job on the subscribing thread. It connects to Play
 * services, blocking for up to 30 seconds, fetches every matching data item, keeps the one with
 * the latest timestamp, and emits it followed by completion. A failed connect or fetch ends in a
 * plain Exception. A missing user, or one whose msisdn is zero, ends in NoUserException.
 */
package be.draberex.consult.wear.core.model.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import be.draberex.consult.wear.core.model.pojo.NoUserException;
import be.draberex.consult.wear.core.model.pojo.User;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class UserDataProvider {

    public static final String DATA_PATH = "/user";

    public UserDataProvider() {

    }

    public Observable<User> getData(@NonNull final Context context) {
        // Observable.create runs this body on every subscribe, so each subscriber triggers a fresh
        // connect and read. Because the body blocks, it must be subscribed off the main thread.
        return Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(final Subscriber<? super User> subscriber) {
                //connect to Google Play services
                final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                        .addApi(Wearable.API)
                        .build();

                ConnectionResult connectionResult =
                        googleApiClient.blockingConnect(30, TimeUnit.SECONDS);

                if (!connectionResult.isSuccess()) {
                    subscriber.onError(new Exception());
                    return;
                }

                //create a data item request for the wanted path
                Uri uri = new Uri.Builder()
                        .scheme(PutDataRequest.WEAR_URI_SCHEME)
                        .path(DATA_PATH)
                        .build();

                //read all stored data items that match our uri
                PendingResult<DataItemBuffer> pendingResult =
                        Wearable.DataApi.getDataItems(googleApiClient, uri);

                //wait for result
                DataItemBuffer buffer = pendingResult.await();
                if (buffer == null) {
                    subscriber.onError(new Exception());
                    return;
                }

                //disconnect from play service
                googleApiClient.disconnect();

                //keep the newest data item
                long newestTimestamp = 0l;
                User newestUser = null;
                // Items are compared by their timestamp entry, which defaults to 0. With >=, a
                // later item with an equal timestamp wins, so even items that all lack a timestamp
                // still produce a user.
                for (DataItem item : buffer) {
                    DataMap dataMap = DataMapItem.fromDataItem(item).getDataMap();
                    long timestamp = dataMap.getLong("timestamp", 0l);
                    if (timestamp >= newestTimestamp) {
                        newestTimestamp = timestamp;
                        newestUser = User.fromDataMap(dataMap);
                    }
                }

                //return a user
                boolean valid = false;
                // A zero msisdn, the DataMap default for a missing key, counts as no user. The
                // buffer is released before either outcome is reported.
                if (newestUser != null && newestUser.getMsisdn() != 0) {
                    subscriber.onNext(newestUser);
                    valid = true;
                }
                //release data buffer
                buffer.release();

                //report a missing user
                if (!valid) {
                    subscriber.onError(new NoUserException());
                    return;
                }
                // Reached only after onNext, so completion always follows exactly one emitted
                // user.
                subscriber.onCompleted();

            }
        });
    }
}
