/*
 * Drives the login screen of a fresh, logged-out dashboard: a good password reaches the feed and
 * stores a token, a wrong one shows an error toast, and an empty field is refused at once.
 */
package com.base.consult.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.base.consult.OperatorServerRule;
import com.base.consult.PhoneTestSupport;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.fragment.FeedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest extends PhoneTestSupport {

    /**
     * Needs the login fragment as the dashboard's content, which holds only before anyone logs in;
     * otherwise the cast throws.
     */
    private LoginFragment login(final DashboardActivity dashboard, String number, String password) {
        LoginFragment login = (LoginFragment) dashboard.getContentFragment();
        login.mTxtLoginPhoneNumber.setText(number);
        login.mTxtLoginPass.setText(password);
        login.mBtnContinue.performClick();
        return login;
    }

    @Test
    public void seededUserLogsInAndSeesTheFeed() {
        final DashboardActivity dashboard = startApp();

        // The seeded number and password from the server rule are the only pair the tests expect
        // to succeed.
        login(dashboard, OperatorServerRule.NUMBER, OperatorServerRule.PASSWORD);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dashboard.getContentFragment() instanceof FeedFragment;
            }
        });

        // A stored token is the proof of the login; the title then shows the feed.
        assertNotNull(token());
        assertEquals(dashboard.getString(R.string.feed_title), dashboard.getTitle().toString());
    }

    @Test
    public void wrongPasswordShowsErrorAndStays() {
        DashboardActivity dashboard = startApp();

        login(dashboard, OperatorServerRule.NUMBER, "wrong");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any toast ends the wait; the check below then demands the password error text.
                return ShadowToast.getLatestToast() != null;
            }
        });

        assertEquals(dashboard.getString(R.string.login_error_password), ShadowToast.getTextOfLatestToast());
        assertTrue(dashboard.getContentFragment() instanceof LoginFragment);
        // The failed login must leave no token behind.
        assertNull(token());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyCall() {
        DashboardActivity dashboard = startApp();

        login(dashboard, OperatorServerRule.NUMBER, "");

        // Read with no wait: the empty check runs on the click itself, before any request.
        assertEquals(dashboard.getString(R.string.login_error_empty), ShadowToast.getTextOfLatestToast());
        // The loading view never appeared, which shows no call was started.
        assertEquals(android.view.View.GONE, dashboard.findViewById(R.id.view_loading).getVisibility());
    }
}
