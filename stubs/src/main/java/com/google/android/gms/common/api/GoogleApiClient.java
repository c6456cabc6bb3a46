// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient: connecting
// joins this app to the folder data layer (com.google.android.gms.wearable.Wearable): the layer's
// folder and this app's node folder are made, and the app's WearableListenerService starts to get
// the messages and data changes addressed to it.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.TimeUnit;

public class GoogleApiClient {
    private final Context mContext;
    private boolean mConnected;

    GoogleApiClient(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public ConnectionResult blockingConnect() {
        mConnected = Wearable.connect(mContext);
        return new ConnectionResult(mConnected ? ConnectionResult.SUCCESS : ConnectionResult.INTERNAL_ERROR);
    }

    public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        return blockingConnect();
    }

    public void connect() {
        blockingConnect();
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void disconnect() {
        mConnected = false;
    }

    public static final class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(mContext);
        }
    }
}
