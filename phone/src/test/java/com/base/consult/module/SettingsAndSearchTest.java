/*
 * Robolectric tests that append stub modules to the ModuleManager's module list, then check that
 * the Settings screen shows the setting views of active modules and that Search lists their
 * matching results and routes a tapped one. register builds each stub from an active flag and a
 * label, and that label feeds both getSettingViews and getSearchResults. open logs in, starts the
 * app and taps a drawer item by name, and search types into the search field and hands back the
 * result list. Each test registers its modules before it calls open.
 */
package com.base.consult.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.base.consult.PhoneTestSupport;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.fragment.SettingsFragment;
import com.base.consult.module.search.BasicSearchResult;
import com.base.consult.module.search.ISearchResult;
import com.base.consult.module.search.fragment.SearchResultFragment;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.navigation.UriConstants;
import com.base.consult.view.drawer.listitem.DrawerListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndSearchTest extends PhoneTestSupport {

    @Test
    public void settingsItemListsSettingViewsOfActiveModulesInModuleOrder() {
        // Four stubs: two active with labels, one active with a null label that offers nothing,
        // and one inactive whose label must not show.
        register(true, "Alerts");
        register(true, null);
        register(false, "Hidden");
        register(true, "Pushes");
        DashboardActivity dashboard = open("Settings");

        assertTrue(dashboard.getContentFragment() instanceof SettingsFragment);
        assertEquals("Settings", dashboard.getTitle().toString());
        // The container also holds the views of the app's own modules, so only the tail of the
        // list is compared. Because that tail is exactly these two labels, the null-label stub
        // adds nothing between them.
        List<String> settings = texts(dashboard.findViewById(R.id.lin_setting_cards));
        // the test modules come after the app's own
        assertEquals(Arrays.asList("Alerts", "Pushes"), settings.subList(settings.size() - 2, settings.size()));
        assertFalse(settings.contains("Hidden"));
    }

    @Test
    public void searchListsHitsOfTypedTextAndTappingOneRoutesIt() {
        register(true, "Roaming tips");
        DashboardActivity dashboard = open("Search");
        assertTrue(dashboard.getContentFragment() instanceof SearchResultFragment);

        ListView list = search(dashboard, "Roaming");
        assertEquals(Collections.singletonList("Roaming tips"), texts(list));

        // The result's URI carries the settings path, so tapping the first row must swap the
        // content fragment to SettingsFragment once the looper is settled.
        list.performItemClick(list.getChildAt(0), 0, 0);
        settle();
        assertTrue(dashboard.getContentFragment() instanceof SettingsFragment);
    }

    /** No match, an inactive module or one that returns null lists nothing; earlier hits go. */
    @Test
    public void searchWithoutMatchShowsEmptyList() {
        register(true, "Roaming tips");
        register(false, "Data saver");
        register(true, null);
        DashboardActivity dashboard = open("Search");
        // "tips" occurs only in "Roaming tips"; the inactive stub and the null-label stub add no
        // rows.
        assertEquals(1, search(dashboard, "tips").getAdapter().getCount());

        // "tipsy" is in no label, so the row left by the previous search must be cleared rather
        // than kept.
        assertEquals(0, search(dashboard, "tipsy").getAdapter().getCount());
        // "saver" does occur in the inactive stub's label, so the count staying 0 depends on that
        // stub's isActive returning false.
        assertEquals(0, search(dashboard, "saver").getAdapter().getCount());
    }

    /** Logged in, starts the app and taps the drawer item of that name. */
    private DashboardActivity open(String item) {
        loggedIn();
        DashboardActivity dashboard = startApp();
        ListView menu = (ListView) dashboard.findViewById(R.id.lst_menu);
        // Every item whose name equals the argument is clicked, with a null view and its position
        // as the id. The loop has no break, so duplicate names would each be tapped.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (item.equals(((DrawerListItem) menu.getAdapter().getItem(i)).getName())) {
                menu.performItemClick(null, i, i);
            }
        }
        // The tap starts a fragment change, and settle runs it before the caller reads the content
        // fragment or the title.
        settle();
        return dashboard;
    }

    private static ListView search(DashboardActivity dashboard, String text) {
        ((EditText) dashboard.findViewById(R.id.txt_search)).setText(text);
        // The list is read only after the search has reacted to the new text.
        settle();
        return (ListView) dashboard.findViewById(R.id.lst_search);
    }

    /**
     * Adds a module that offers its label as a setting view and, when the label holds the input,
     * as a search result opening settings (matched as the app's modules match); null offers none.
     */
    private static void register(final boolean active, final String label) {
        // The stub goes straight into the manager's list, after the modules already there, so its
        // setting views come after the app's own.
        app().get(ModuleManager.class).getModules().add(new AbstractModule(app()) {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public View[] getSettingViews(LayoutInflater inflater, ViewGroup root) {
                // A null label yields null rather than an empty array, which makes the screens
                // handle a module that offers nothing.
                if (label == null) {
                    return null;
                }
                TextView view = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, root, false);
                view.setText(label);
                return new View[]{view};
            }

            @Override
            public List<ISearchResult> getSearchResults(String input) {
                if (label == null) {
                    return null;
                }
                List<ISearchResult> results = new ArrayList<>();
                // Only the label is lower-cased, and the input is compared as passed in. A
                // non-matching input gives an empty list, not null.
                if (label.toLowerCase().contains(input)) {
                    results.add(new BasicSearchResult(UriBuilder.Builder(app()).setPaths(UriConstants.SETTINGS).build(), label));
                }
                return results;
            }
        });
    }
}
