/*
 * Stand-in for Fabric Crashlytics (com.crashlytics.android.Crashlytics, served by no registry):
 * the members the phone app calls. Log lines and logged exceptions are kept in the platform log
 * (android.util.Log, tag "Crashlytics") instead of being sent to the crash report service.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private static final Crashlytics INSTANCE = new Crashlytics();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    /** A line kept with the next crash report. */
    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    /** A non-fatal exception. */
    public static void logException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception", throwable);
    }
}
