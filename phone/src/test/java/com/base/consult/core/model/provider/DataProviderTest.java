package com.base.consult.core.model.provider;

import com.base.consult.OperatorServerRule;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.api.CachingInterceptor;
import com.base.consult.data.api.TokenManager;
import com.base.consult.event.GlobalBus;
import com.base.consult.event.InvalidDataEvent;
import com.base.consult.user.UserViewModel;
import com.base.consult.view.consult.ConsultViewModel;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.otto.Subscribe;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.base.consult.OperatorServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The full refresh: one queue of user info, usage cards, data guard and the modules' calls,
 * completing once, no sooner than two seconds after the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class DataProviderTest {

    @ClassRule
    public static final OperatorServerRule SERVER = new OperatorServerRule();

    private final List<Object> mEvents = new ArrayList<>();
    private ApplicationController mApp;
    /**
     * Wall-clock time of onCompleted. It is 0 while no refresh has completed, and mDone treats 0
     * as not done.
     */
    private long mCompleted;

    private final DataProvider.RefreshCallback mCallback = new DataProvider.RefreshCallback() {
        public void onStart() {
        }

        // Records the completion time. A second refresh in the same test must reset this to 0
        // first, as failedRefreshPostsInvalidData does.
        public void onCompleted() {
            mCompleted = System.currentTimeMillis();
        }
    };

    private final Callable<Boolean> mDone = new Callable<Boolean>() {
        public Boolean call() {
            return mCompleted != 0;
        }
    };

    @Subscribe
    public void onInvalidData(InvalidDataEvent event) {
        mEvents.add(event);
    }

    @Before
    public void setUp() {
        mApp = ApplicationController.from(RuntimeEnvironment.getApplication());
        // The bus is reached through a static getInstance, so registration is undone in tearDown
        // to keep finished tests from collecting events.
        GlobalBus.getInstance().register(this);
    }

    @After
    public void tearDown() {
        GlobalBus.getInstance().unregister(this);
    }

    @Test
    public void refreshLoadsUserAndUsageCards() throws Exception {
        TokenManager.getInstance().setToken(SERVER.server().tokens().issue(OperatorServerRule.NUMBER));
        long start = System.currentTimeMillis();

        mApp.get(DataProvider.class).refreshFullFeedData(mCallback);
        waitFor(mDone);

        assertTrue(mCompleted - start >= 2000);
        assertEquals("0485123456", mApp.get(UserViewModel.class).getUser().getMsisdn());
        ConsultViewModel consult = mApp.get(ConsultViewModel.class);
        assertEquals(3, consult.getCards().size());
        assertEquals("Data", consult.getCards().get(0).title);
        assertTrue(mEvents.isEmpty());
    }

    /**
     * A refresh that fails fast still announces the invalid data.
     */
    @Test
    public void failedRefreshPostsInvalidData() throws Exception {
        TokenManager.getInstance().setToken("expired");

        mApp.get(DataProvider.class).refreshFullFeedData(mCallback);
        waitFor(mDone);

        // The refused full refresh posts one InvalidDataEvent, and the consult refresh below adds
        // exactly one more, making 2.
        assertEquals(1, mEvents.size());

        // Without this reset, mDone would be true at once and the second waitFor would not wait
        // for the consult refresh.
        mCompleted = 0;
        mApp.get(DataProvider.class).refreshConsultFeedData(mCallback);
        waitFor(mDone);

        assertEquals(2, mEvents.size());
    }

    /**
     * An answer that may be kept (a future expiryDate) but names no content type is kept and
     * served again from the cache.
     */
    @Test
    public void cacheableAnswerWithoutContentTypeIsKept() throws Exception {
        // The body names an expiryDate in the future, and the handler sets no Content-Type header,
        // which is the case under test.
        final byte[] body = "{\"expiryDate\":\"31/12/2099 23:00:00\"}".getBytes("UTF-8");
        final int[] calls = new int[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            calls[0]++;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        OkHttpClient client = new OkHttpClient();
        // Only CachingInterceptor is added, so the result reflects that interceptor alone and not
        // the app's other client setup.
        client.interceptors().add(new CachingInterceptor(mApp, new Gson()));
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/plain").build();
        try {
            // Two identical calls: the first reaches the server and the second must come from the
            // cache, so calls ends at 1.
            for (int i = 0; i < 2; i++) {
                assertEquals(new String(body, "UTF-8"), client.newCall(request).execute().body().string());
            }
        } finally {
            server.stop(0);
        }
        assertEquals(1, calls[0]);
    }
}
