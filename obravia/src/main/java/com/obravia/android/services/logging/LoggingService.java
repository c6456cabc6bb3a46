package com.obravia.android.services.logging;

import android.util.Log;

/**
 * Writes the app's log lines to the Android log, tagged with the caller's tag or class name.
 */
public class LoggingService {

    private static final String TAG = "Obravia";

    public void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void log(Object source, String message) {
        Log.d(tag(source), String.valueOf(message));
    }

    public void log(Object source, Throwable error) {
        Log.e(tag(source), error == null ? "error" : String.valueOf(error.getMessage()), error);
    }

    private static String tag(Object source) {
        if (source == null) {
            return TAG;
        }
        return source instanceof String ? (String) source : source.getClass().getSimpleName();
    }
}
