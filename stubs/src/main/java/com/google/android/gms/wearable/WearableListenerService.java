// Stand-in for Google Play services' com.google.android.gms.wearable.WearableListenerService: the
// folder data layer (see Wearable) makes the app's listener service, hands it one message or one
// batch of data changes on the main thread, and destroys it again, as Play services binds and
// unbinds it.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    static void dispatch(Context app, String className, MessageEvent message, DataEventBuffer dataEvents) {
        WearableListenerService service;
        try {
            service = (WearableListenerService) Class.forName(className).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't make " + className, e);
        }
        service.attachBaseContext(app);
        service.onCreate();
        if (message != null) {
            service.onMessageReceived(message);
        } else {
            service.onDataChanged(dataEvents);
        }
        service.onDestroy();
    }
}
