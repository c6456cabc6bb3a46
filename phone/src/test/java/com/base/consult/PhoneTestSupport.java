package com.base.consult;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.consult.activity.DashboardActivity;
import com.base.consult.activity.StartUpActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.api.TokenManager;

import org.junit.After;
import org.junit.ClassRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The phone app against the operator stand-in (OperatorServerRule). Helpers start the app as the launcher does and wait for the answers.
 */
public abstract class PhoneTestSupport {

    @ClassRule
    public static final OperatorServerRule SERVER = new OperatorServerRule();

    private final List<ActivityController<?>> mControllers = new ArrayList<>();
    private long mStarted;

    @After
    public void closeActivities() throws InterruptedException {
        // the refreshes that the app started end (after at least 2 s) within this test
        long wait = mStarted + 2500 - System.currentTimeMillis();
        if (mStarted > 0 && wait > 0) {
            Thread.sleep(wait);
        }
        settle();
        for (ActivityController<?> controller : mControllers) {
            controller.pause().stop().destroy();
        }
    }

    protected static ApplicationController app() {
        return (ApplicationController) RuntimeEnvironment.getApplication();
    }

    /** Logs in through UserViewModel with the seeded user, as the login screen does. */
    protected void loggedIn() {
        loggedIn(OperatorServerRule.NUMBER);
    }

    /** Logs in as that seeded user (every seeded user has the same password). */
    protected void loggedIn(String number) {
        final boolean[] done = new boolean[1];
        app().get(com.base.consult.user.UserViewModel.class).login(number, OperatorServerRule.PASSWORD, new LoginDone(done));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
    }

    /** Starts the launcher activity and then the dashboard it opens (with the data it passes). */
    protected DashboardActivity startApp(Intent launch) {
        mStarted = System.currentTimeMillis();
        ActivityController<StartUpActivity> startUp = Robolectric.buildActivity(StartUpActivity.class, launch).setup();
        Intent next = shadowOf(startUp.get()).getNextStartedActivity();
        if (next == null || !DashboardActivity.class.getName().equals(next.getComponent().getClassName())) {
            fail("StartUpActivity did not open DashboardActivity: " + next);
        }
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup();
        mControllers.add(dashboard);
        settle();
        return dashboard.get();
    }

    protected DashboardActivity startApp() {
        return startApp(new Intent(RuntimeEnvironment.getApplication(), StartUpActivity.class));
    }

    /** Runs the main looper until nothing is due. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (HTTP answers come from other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        try {
            OperatorServerRule.waitFor(condition);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** Every text on screen, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first view of that class (showing that text, if given) in the view tree, or null. */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null
                || view instanceof TextView && text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static List<String> screenTexts(Activity activity) {
        return texts(activity.findViewById(R.id.feed_fragment));
    }

    protected static String token() {
        return TokenManager.getInstance().getToken();
    }

    /** A feed card of a type that a test module serves, shown as a plain row. */
    public static class TestCard extends com.base.consult.data.card.DbCard<Object> {
        public static final int TYPE = 99;

        public TestCard() {
            super(TYPE, null);
        }

        @Override
        public int getCardLayout() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public String getCoasterTypeName() {
            return "test";
        }
    }

    /** Stores a TestCard, served by a module added to the app's modules. */
    protected static TestCard storeTestCard() {
        app().get(com.base.consult.module.ModuleManager.class).getModules().add(new com.base.consult.module.AbstractModule(app()) {
            @Override
            public java.util.HashMap<Integer, Class<? extends com.base.consult.data.card.DbCard>> getSupportedCardTypes() {
                java.util.HashMap<Integer, Class<? extends com.base.consult.data.card.DbCard>> types = new java.util.HashMap<>();
                types.put(TestCard.TYPE, TestCard.class);
                return types;
            }
        });
        TestCard card = new TestCard();
        app().get(com.base.consult.view.feed.FeedViewModel.class).addCard(card);
        return card;
    }

    private static class LoginDone implements com.base.consult.data.api.user.UserCallback {
        private final boolean[] mDone;

        LoginDone(boolean[] done) {
            mDone = done;
        }

        @Override public void onLoginSuccess() { mDone[0] = true; }
        @Override public void onLoginForbidden() { fail("forbidden"); }
        @Override public void onLoginPasswordIncorrect() { fail("password"); }
        @Override public void onLoginFailedUnknown() { fail("unknown"); }
        @Override public void onInvalid() { fail("invalid"); }
        @Override public void onTimeOut() { fail("timeout"); }
        @Override public void on410() { fail("410"); }
        @Override public void onJsonError(@org.jetbrains.annotations.NotNull com.base.consult.data.api.error.ErrorResponse e) { fail("json"); }
    }
}
