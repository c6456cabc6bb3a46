// Stand-in for Google Play services' com.google.android.gms.wearable.DataMapItem: the DataMap of a
// data item of the folder data layer (see Wearable).
package com.google.android.gms.wearable;

public class DataMapItem {
    private final DataMap mDataMap;

    private DataMapItem(DataMap dataMap) {
        mDataMap = dataMap;
    }

    public static DataMapItem fromDataItem(DataItem item) {
        return new DataMapItem(((FolderDataLayer.Item) item).getDataMap());
    }

    public DataMap getDataMap() {
        return mDataMap;
    }
}
