/*
 * Holds one process-wide database instance, created by init with a fixed name and version and
 * returned by getInstance.
 */
package com.base.consult.data.database;

import android.content.Context;

import com.obravia.android.orm.base.BaseDatabaseManager;

/**
 * The app's database. ApplicationController opens it at start.
 */
public class DatabaseManager extends BaseDatabaseManager {

    private static final String NAME = "consult.db";
    private static final int VERSION = 1;

    private static DatabaseManager sInstance;

    private DatabaseManager(Context context) {
        super(context, NAME, VERSION);
    }

    public static synchronized void init(Context context) {
        // Uses the application context so no Activity is retained. Each call replaces any earlier
        // instance.
        sInstance = new DatabaseManager(context.getApplicationContext());
    }

    public static synchronized DatabaseManager getInstance() {
        // Returns null until init has run.
        return sInstance;
    }
}
