// Stand-in for Google Play services' com.google.android.gms.wearable.DataEvent: a data item file of
// the folder data layer (see Wearable) that was written or removed.
package com.google.android.gms.wearable;

public interface DataEvent {
    int TYPE_CHANGED = 1;
    int TYPE_DELETED = 2;

    int getType();

    DataItem getDataItem();
}
