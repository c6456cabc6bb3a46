// Stand-in for Google Play services' com.google.android.gms.wearable.Node: another app on the folder
// data layer (see Wearable), i.e. a node folder other than this app's own.
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();

    boolean isNearby();
}
