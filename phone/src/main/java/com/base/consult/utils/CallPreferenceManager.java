package com.base.consult.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers when each rate-limited API call last ran.
 */
public class CallPreferenceManager {

    private static final String PREFERENCES = "call_timestamps";

    private final SharedPreferences mPreferences;

    public CallPreferenceManager(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Seconds left before the call may run again, given its cache minutes; zero or less: now.
     */
    public int getSecondsUntillCall(String key, int cacheMinutes) {
        long next = getCallTimeStamp(key) + cacheMinutes * 60 * 1000L;
        return (int) ((next - System.currentTimeMillis()) / 1000);
    }

    public void setCallTimestamp(String key, long millis) {
        mPreferences.edit().putLong(key, millis).apply();
    }

    /**
     * 0 for a call that never ran.
     */
    public long getCallTimeStamp(String key) {
        return mPreferences.getLong(key, 0);
    }

}
