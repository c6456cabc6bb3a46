package com.base.consult.core.model.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.base.consult.OperatorServerRule;
import com.base.consult.PhoneTestSupport;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.data.api.TokenManager;
import com.base.consult.event.ApiDepricatedEvent;
import com.base.consult.event.GlobalBus;
import com.base.consult.event.InvalidDataEvent;
import com.base.consult.login.view.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class DashboardSyncTest extends PhoneTestSupport {

    @Test
    public void dashboardStartSyncsUserUsageCardsAndDataGuard() {
        TokenManager.getInstance().setToken(SERVER.server().tokens().issue(OperatorServerRule.NUMBER));
        final DataProvider provider = app().get(DataProvider.class);

        startApp();
        // Only the data guard is waited for, so the asserts below rely on the user and the three
        // cards being set by then.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return provider.mDataGuardViewmodel.getDataGuard() != null;
            }
        });

        assertEquals("Sofie Peeters", provider.mUserViewmodel.getUser().getName());
        assertEquals(3, provider.mConsultViewmodel.getCards().size());
        assertTrue(provider.mDataGuardViewmodel.getDataGuard().active);
    }

    @Test
    public void refusedSessionEndsInLogin() {
        TokenManager.getInstance().setToken("expired");

        final DashboardActivity dashboard = startApp();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dashboard.getContentFragment() instanceof LoginFragment;
            }
        });

        assertNull(token());
    }

    @Test
    public void invalidDataAndDeprecatedApiAreShown() {
        DashboardActivity dashboard = startApp();

        // Both events are posted on the test thread, and the asserts follow with no settle, so the
        // dashboard's handlers are expected to run during post.
        GlobalBus.getInstance().post(new InvalidDataEvent());
        GlobalBus.getInstance().post(new ApiDepricatedEvent());

        assertEquals(dashboard.getString(R.string.error_invalid_data), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
