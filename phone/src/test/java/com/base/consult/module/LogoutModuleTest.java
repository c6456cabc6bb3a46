/*
 * Checks that the drawer's last item is the logout module and that picking it clears the token,
 * the user and the stored test card, then shows the login screen.
 */
package com.base.consult.module;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.base.consult.PhoneTestSupport;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.login.view.LoginFragment;
import com.base.consult.user.UserViewModel;
import com.base.consult.view.drawer.listitem.DrawerListItem;
import com.base.consult.view.feed.FeedViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutModuleTest extends PhoneTestSupport {

    @Test
    public void logoutItemEndsSessionAndOpensLogin() {
        loggedIn();
        storeTestCard();
        DashboardActivity dashboard = startApp();
        ListView menu = (ListView) dashboard.findViewById(R.id.lst_menu);
        // The logout entry is taken to be the last drawer row, which the next line asserts.
        int logout = menu.getAdapter().getCount() - 1;
        assertTrue(((DrawerListItem) menu.getAdapter().getItem(logout)).getModule() instanceof LogoutModule);

        // A null view is passed because the list's item click needs only the position and id.
        menu.performItemClick(null, logout, logout);
        // Lets the logout and the fragment change finish before the checks.
        settle();

        assertTrue(dashboard.getContentFragment() instanceof LoginFragment);
        assertNull(token());
        assertNull(app().get(UserViewModel.class).getUser());
        // Stored cards go with the session.
        assertFalse(app().get(FeedViewModel.class).hasVisibleCardsForType(TestCard.TYPE));
    }
}
