// Stand-in for Google Play services' com.google.android.gms.wearable.DataItem: one item (one JSON
// file) of the folder data layer (see Wearable); its uri is wear://<node>/<path>.
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {
    Uri getUri();
}
