/*
 * Wraps Otto's Bus as a lazily built singleton whose post hands every event to subscribers on the
 * main thread. Posts made on the main thread go straight through, and posts from other threads are
 * queued on a main-looper Handler and delivered later.
 */
package com.base.consult.event;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app-wide event bus. Events are delivered on the main thread, whatever thread posts them.
 */
public class GlobalBus extends Bus {

    private static GlobalBus sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private GlobalBus() {
        // ANY turns off Otto's own thread check, so the post override below does the thread
        // switching.
        super(ThreadEnforcer.ANY);
    }

    public static synchronized GlobalBus getInstance() {
        if (sInstance == null) {
            sInstance = new GlobalBus();
        }
        return sInstance;
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    GlobalBus.super.post(event);
                }
            });
        }
    }
}
