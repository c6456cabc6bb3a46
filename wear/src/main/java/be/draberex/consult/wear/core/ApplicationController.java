/*
 * Application subclass whose startup adds nothing beyond the platform's onCreate.
 */
package be.draberex.consult.wear.core;

import android.app.Application;

public class ApplicationController extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
