// Stand-in for Google Play services' com.google.android.gms.wearable.Wearable, backed by a folder
// instead of the Play services link between phone and watch:
//   <folder> = system property "wear.data" (default: <java.io.tmpdir>/wear-data)
//   <folder>/*.json               data items, one file each: {"path": "/user", "data": {...DataMap}}
//   <folder>/nodes/<node>/        an app (node) that joined the layer; <node> = system property
//                                 "wear.node", default the app's package name
//   <folder>/nodes/<node>/*.json  messages to that app: {"path", "source", "data" (base64 or null)}
// A GoogleApiClient that connects makes its node folder; NodeApi lists every other node folder as a
// nearby node. While the app runs (from its first connect on) its messages and the changes of the
// data item files go to its WearableListenerService (the service whose intent filter takes
// com.google.android.gms.wearable.MESSAGE_RECEIVED / DATA_CHANGED for the path) on the main thread.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public class Wearable {
    public static final Api API = new Api("Wearable.API");

    public static final DataApi DataApi = FolderDataLayer.INSTANCE;
    public static final MessageApi MessageApi = FolderDataLayer.INSTANCE;
    public static final NodeApi NodeApi = FolderDataLayer.INSTANCE;

    private Wearable() {
    }

    /**
     * Called by GoogleApiClient when it connects: joins the app to the folder data layer. Gives
     * false when the layer's folder can't be made.
     */
    public static boolean connect(Context context) {
        return FolderDataLayer.INSTANCE.connect(context);
    }
}
