/*
 * Launches the app through PhoneTestSupport's startApp and checks which fragment the dashboard
 * shows as content: the login fragment without a session, and the feed fragment when loggedIn runs
 * before the launch.
 */
package com.base.consult.activity;

import static org.junit.Assert.assertTrue;

import com.base.consult.PhoneTestSupport;
import com.base.consult.fragment.FeedFragment;
import com.base.consult.login.view.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest extends PhoneTestSupport {

    @Test
    public void launcherOpensDashboardWithLoginWhenNotLoggedIn() {
        DashboardActivity dashboard = startApp();

        assertTrue(dashboard.getContentFragment() instanceof LoginFragment);
    }

    @Test
    public void launcherOpensDashboardWithFeedForASession() {
        // Runs before startApp, so the session already exists when the app starts.
        loggedIn();

        DashboardActivity dashboard = startApp();

        assertTrue(dashboard.getContentFragment() instanceof FeedFragment);
    }
}
