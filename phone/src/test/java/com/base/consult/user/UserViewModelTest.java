/*
 * Robolectric tests of UserViewModel's login and session rules against the server run by
 * OperatorServerRule. mCallback records each outcome as a word in mResults, and mAnswered turns
 * true at the first one, so tests wait on mAnswered and then read mResults.get(0). setUp registers
 * the test on GlobalBus and tearDown unregisters it, so onUnAuthorized collects posted events in
 * mEvents only while a test runs.
 */
package com.base.consult.user;

import com.base.consult.OperatorServerRule;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.api.TokenManager;
import com.base.consult.data.api.error.ErrorResponse;
import com.base.consult.data.api.user.UserCallback;
import com.base.consult.event.GlobalBus;
import com.base.consult.event.UnAuthorizedEvent;
import com.base.consult.utils.retrofit.RetroFitQueue;
import com.base.consult.utils.retrofit.RetrofitCall;
import com.base.consult.utils.retrofit.IRetroFitObservable;
import com.squareup.otto.Subscribe;

import org.jetbrains.annotations.NotNull;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.base.consult.OperatorServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Login and session rules of UserViewModel against the operator API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class UserViewModelTest {

    /**
     * The class rule keeps one server for all tests in the class.
     */
    @ClassRule
    public static final OperatorServerRule SERVER = new OperatorServerRule();

    private final List<String> mResults = new ArrayList<>();
    private final List<Object> mEvents = new ArrayList<>();
    private UserViewModel mUserViewModel;

    /**
     * Each callback method adds one fixed word, so the first entry shows which path the view model
     * took.
     */
    private final UserCallback mCallback = new UserCallback() {
        public void onLoginSuccess() { mResults.add("success"); }
        public void onLoginForbidden() { mResults.add("forbidden"); }
        public void onLoginPasswordIncorrect() { mResults.add("password"); }
        public void onLoginFailedUnknown() { mResults.add("unknown"); }
        public void onInvalid() { mResults.add("invalid"); }
        public void onTimeOut() { mResults.add("timeout"); }
        public void on410() { mResults.add("410"); }
        public void onJsonError(@NotNull ErrorResponse errorResponse) { mResults.add("json"); }
    };

    private final Callable<Boolean> mAnswered = new Callable<Boolean>() {
        public Boolean call() {
            return !mResults.isEmpty();
        }
    };

    /**
     * Otto calls this for every UnAuthorizedEvent posted while the test is registered.
     */
    @Subscribe
    public void onUnAuthorized(UnAuthorizedEvent event) {
        mEvents.add(event);
    }

    @Before
    public void setUp() {
        // The test uses the UserViewModel the application itself hands out, not a new instance.
        mUserViewModel = ApplicationController.from(RuntimeEnvironment.getApplication()).get(UserViewModel.class);
        GlobalBus.getInstance().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps a finished test instance from receiving later events.
        GlobalBus.getInstance().unregister(this);
    }

    @Test
    public void loginStoresTokenAndLoadsUser() throws Exception {
        mUserViewModel.login(OperatorServerRule.NUMBER, OperatorServerRule.PASSWORD, mCallback);
        // Login answers asynchronously, so the test waits until some callback has written a
        // result.
        waitFor(mAnswered);

        assertEquals("success", mResults.get(0));
        assertTrue(mUserViewModel.isLoggedIn());
        assertEquals("Sofie Peeters", mUserViewModel.getUser().getName());
    }

    @Test
    public void wrongPasswordIsRefusedWithoutSession() throws Exception {
        mUserViewModel.login(OperatorServerRule.NUMBER, "wrong", mCallback);
        waitFor(mAnswered);

        assertEquals("password", mResults.get(0));
        assertFalse(mUserViewModel.isLoggedIn());
    }

    @Test
    public void withoutSessionUserInfoIsForbiddenWithoutCall() {
        // Without a session the forbidden answer comes synchronously, so the result is read with
        // no wait.
        mUserViewModel.updateUserInfo(mCallback, null);

        assertEquals("forbidden", mResults.get(0));
    }

    /**
     * A token the API no longer accepts fails the queue, ends the session and tells the app.
     */
    @Test
    public void refusedTokenClearsSessionAndPostsUnauthorized() throws Exception {
        // A token the server no longer accepts makes the next authenticated call fail.
        TokenManager.getInstance().setToken("expired");
        // The queue reports through onComplete. The override records the success flag as text, so
        // mAnswered can end the wait.
        RetroFitQueue queue = new RetroFitQueue(mUserViewModel) {
            @Override
            public void onComplete(Boolean success) {
                mResults.add(String.valueOf(success));
            }
        };
        // The single queued call has updateUserInfo report to the queue's observable instead of to
        // a callback.
        queue.add(new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable observable) {
                mUserViewModel.updateUserInfo(observable);
            }
        });
        queue.start();
        waitFor(mAnswered);

        // A refused token gives false from the queue, clears the stored token and posts exactly
        // one UnAuthorizedEvent.
        assertEquals("false", mResults.get(0));
        assertNull(TokenManager.getInstance().getToken());
        assertEquals(1, mEvents.size());
        assertNotNull(mEvents.get(0));
    }
}
