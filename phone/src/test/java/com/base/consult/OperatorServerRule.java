package com.base.consult;

import android.os.Looper;

import com.base.consult.data.dagger.providers.ViewModelProviderModule;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

import stubs.operator.OperatorServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the operator API stand-in on a free port for a test class and points the app at it.
 * Use as a @ClassRule, so that the URL is set before the application builds its graph.
 */
public class OperatorServerRule extends ExternalResource {

    public static final String NUMBER = "0485123456";
    public static final String PASSWORD = "base1234";

    private final OperatorServer mServer = new OperatorServer();

    @Override
    protected void before() throws Throwable {
        mServer.start(0);
        System.setProperty(ViewModelProviderModule.API_URL_PROPERTY, mServer.getUrl());
    }

    @Override
    protected void after() {
        mServer.stop();
        System.clearProperty(ViewModelProviderModule.API_URL_PROPERTY);
    }

    public OperatorServer server() {
        return mServer;
    }

    /**
     * Runs the main looper until the condition holds (API answers arrive on it), at most 10 s.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
