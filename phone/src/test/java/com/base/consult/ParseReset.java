package com.base.consult;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Method;

/**
 * Parse keeps its initialization in static state, and Parse.initialize refuses a second call
 * (PushModule.init calls it in every ApplicationController.onCreate). Robolectric creates the
 * application anew for each test in the same class loader, so Parse is reset before each one.
 */
public class ParseReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Class<?> parse = Class.forName("com.parse.Parse", true, Thread.currentThread().getContextClassLoader());
            // its queue of pending calls is left behind (its own shutdown fails off a device)
            java.lang.reflect.Field queue = parse.getDeclaredField("eventuallyQueue");
            queue.setAccessible(true);
            queue.set(null, null);
            Method destroy = parse.getDeclaredMethod("destroy");
            destroy.setAccessible(true);
            destroy.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
