// Stand-in for Google Play services' com.google.android.gms.wearable.DataMap: the keys and values of
// a data item. In the folder data layer (see Wearable) it is a plain JSON object, so the typed
// getters read any JSON number; a key that is absent or of another kind gives the default.
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DataMap {
    private final Map<String, Object> mValues = new LinkedHashMap<>();

    public Set<String> keySet() {
        return mValues.keySet();
    }

    public boolean containsKey(String key) {
        return mValues.containsKey(key);
    }

    Object get(String key) {
        return mValues.get(key);
    }

    void put(String key, Object value) {
        mValues.put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putFloat(String key, float value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putDataMap(String key, DataMap value) {
        put(key, value);
    }

    public void putDataMapArrayList(String key, ArrayList<DataMap> value) {
        put(key, value);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public float getFloat(String key, float defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public DataMap getDataMap(String key) {
        Object value = get(key);
        return value instanceof DataMap ? (DataMap) value : null;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<DataMap> getDataMapArrayList(String key) {
        Object value = get(key);
        return value instanceof ArrayList ? (ArrayList<DataMap>) value : null;
    }

    @Override
    public String toString() {
        return FolderDataLayer.toJson(this).toString();
    }
}
