/*
 * Keeps app-level flags and numbers in one private preferences file, reached through a single
 * shared instance. getInstance turns any context into its application context and builds a new
 * instance only when none exists or the cached one holds a different application context, so
 * callers may pass an activity without it being kept. The typed getters and setters wrap that
 * file, and the wearable-installed flag is one such boolean.
 */
package com.base.consult.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences.
 */
public class AppPreferenceManager {

    private static final String PREFERENCES = "app_preferences";
    private static final String KEY_WEARABLE_INSTALLED_TRACKED = "wearable_installed_tracked";

    private static AppPreferenceManager sInstance;

    private final Context mAppContext;
    private final SharedPreferences mPreferences;

    private AppPreferenceManager(Context appContext) {
        mAppContext = appContext;
        mPreferences = appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The instance of the application the context belongs to.
     */
    public static synchronized AppPreferenceManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Compares the application contexts by identity, so different activities of the same
        // application share one instance.
        if (sInstance == null || sInstance.mAppContext != appContext) {
            sInstance = new AppPreferenceManager(appContext);
        }
        return sInstance;
    }

    public boolean getBoolValue(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void setBoolValue(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new value; the same holds for the other
        // setters and clearValue.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public int getIntValue(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public void setIntValue(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public long getLongValue(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    public void setLongValue(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public boolean containsKey(String key) {
        return mPreferences.contains(key);
    }

    public void clearValue(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public boolean isWearableInstalledTracked() {
        // A flag that was never set reads as false.
        return getBoolValue(KEY_WEARABLE_INSTALLED_TRACKED, false);
    }

    public void setIsWearableInstalledTracked(boolean tracked) {
        setBoolValue(KEY_WEARABLE_INSTALLED_TRACKED, tracked);
    }
}
