package com.base.consult.utils;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * The app's one Gson, for card configurations and other stored JSON.
 */
public class GsonParser {

    private static GsonParser sInstance;

    private final Gson mGson = new Gson();

    public static synchronized GsonParser get() {
        if (sInstance == null) {
            sInstance = new GsonParser();
        }
        return sInstance;
    }

    public String GsonDataToString(Object data) {
        return mGson.toJson(data);
    }

    /**
     * null when the text is not JSON of that type.
     */
    @Nullable
    public <T> T parseFromJsonString(String json, Type type) {
        try {
            return mGson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Nullable
    public <T> T parseFromJsonString(String json, Class<T> type) {
        return parseFromJsonString(json, (Type) type);
    }
}
