// Stand-in for Google Play services' com.google.android.gms.wearable.PutDataRequest: a data item to
// write into the folder data layer (see Wearable), with its path and DataMap.
package com.google.android.gms.wearable;

public class PutDataRequest {
    public static final String WEAR_URI_SCHEME = "wear";

    private final String mPath;
    private final DataMap mDataMap;

    PutDataRequest(String path, DataMap dataMap) {
        mPath = path;
        mDataMap = dataMap;
    }

    public static PutDataRequest create(String path) {
        return new PutDataRequest(path, new DataMap());
    }

    public String getPath() {
        return mPath;
    }

    DataMap getDataMap() {
        return mDataMap;
    }

    public PutDataRequest setUrgent() {
        return this;
    }
}
