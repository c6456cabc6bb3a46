// Stand-in for Google Play services' com.google.android.gms.wearable.MessageEvent: a message file
// read from this app's node folder of the folder data layer (see Wearable).
package com.google.android.gms.wearable;

public interface MessageEvent {
    String getPath();

    byte[] getData();

    String getSourceNodeId();

    int getRequestId();
}
