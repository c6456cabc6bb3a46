/*
 * Checks the dashboard's side drawer and deep-link routing under Robolectric, with the app started
 * as a logged-in user. The first test builds the expected menu by walking each module's menu items
 * in the order ModuleManager returns them. It compares that list with the names in the drawer
 * list's adapter, then checks which laid-out rows are activated and the header and footer texts.
 * The second launches StartUpActivity with a URI made from the app's scheme and the login index
 * constant, and checks what content the dashboard ends up showing.
 */
package com.base.consult.view.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.base.consult.PhoneTestSupport;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.activity.StartUpActivity;
import com.base.consult.login.view.LoginFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ModuleManager;
import com.base.consult.navigation.UriConstants;
import com.base.consult.view.drawer.listitem.DrawerListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseConsultDrawerMenuTest extends PhoneTestSupport {

    @Test
    public void drawerListsModuleItemsWithUserAndHighlightsFeed() {
        loggedIn();
        DashboardActivity dashboard = startApp();

        List<String> expected = new ArrayList<>();
        // A module that returns null menu items adds nothing. Expected order is module order, then
        // item order within each module, and the list equality below checks that order.
        for (AbstractModule module : app().get(ModuleManager.class).getModules()) {
            if (module.getMenuItems() != null) {
                for (DrawerListItem item : module.getMenuItems()) {
                    expected.add(item.getName());
                }
            }
        }
        ListView list = (ListView) dashboard.findViewById(R.id.lst_menu);
        List<String> names = new ArrayList<>();
        // Names come from the adapter, not from child views, so rows scrolled off screen still
        // count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((DrawerListItem) list.getAdapter().getItem(i)).getName());
        }
        assertEquals(expected, names);
        assertTrue(names.contains("Home"));
        assertTrue(names.contains("Log out"));
        // only the current module's row (Home) is highlighted among the rows on screen
        assertTrue(list.getChildCount() > names.indexOf("Home"));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Child index i is compared with adapter position, which lines up only while the list
            // shows its first item at the top.
            assertEquals(i == names.indexOf("Home"), list.getChildAt(i).isActivated());
        }
        // These are exact strings, so changing the test user's name or number or the version in
        // the footer breaks these three checks.
        assertEquals("Sofie Peeters", ((TextView) dashboard.findViewById(R.id.txt_menu_header_name)).getText().toString());
        assertEquals("0485123456", ((TextView) dashboard.findViewById(R.id.txt_menu_header_number)).getText().toString());
        assertEquals("Version 1.8.1", ((TextView) dashboard.findViewById(R.id.txt_footer)).getText().toString());
    }

    @Test
    public void deepLinkIsRoutedToTheModuleOfItsHost() {
        loggedIn();
        // The URI is the scheme joined directly with UriConstants.LOGIN_INDEX, so that constant
        // decides which module the link is routed to.
        Intent launch = new Intent(app(), StartUpActivity.class)
                .setData(Uri.parse(UriConstants.getScheme(app()) + UriConstants.LOGIN_INDEX));

        DashboardActivity dashboard = startApp(launch);

        assertTrue(dashboard.getContentFragment() instanceof LoginFragment);
        // Exactly one back-stack entry, so the routed login screen was added by a single
        // back-stack transaction.
        assertEquals(1, dashboard.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Log in", dashboard.getTitle().toString());
    }
}
