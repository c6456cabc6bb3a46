/*
 * Routes the settings Uri to SettingsFragment and adds a settings entry to the drawer. onUriHit
 * declines without an activity. On a root route inside a DashboardActivity it pops back to home
 * before pushing a new SettingsFragment. getModuleName answers UriConstants.SETTINGS, while the
 * drawer item links to SETTINGS_INDEX_ROOT, a different constant, so the drawer path and the
 * module name need not match.
 */
package com.base.consult.module;

import android.content.Context;
import android.net.Uri;

import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.fragment.SettingsFragment;
import com.base.consult.navigation.INavigationObservable;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.navigation.UriConstants;
import com.base.consult.view.drawer.listitem.DrawerListItem;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Core module of route "settings": opens SettingsFragment (over the home feed with root=1), which
 * lists the setting views of the modules. Its drawer item sits above log out.
 */
public class SettingsModule extends AbstractModule {

    public SettingsModule(Context context) {
        super(context);
    }

    @Override
    public boolean onUriHit(@Nullable ConsultActivity act, String moduleName, boolean root, boolean newTask, List<String> paths, Map<String, String> arguments, Uri uri, @Nullable INavigationObservable observable, boolean isExternal) {
        // No activity means no screen to show, so false tells the caller the Uri was not handled.
        if (act == null) {
            return false;
        }
        // The pop happens before navigateTo so settings ends up directly above home rather than
        // above whatever screen was open.
        if (root && act instanceof DashboardActivity) {
            ((DashboardActivity) act).popBackstackToHome();
        }
        // A new fragment every time; the true flag is passed unchanged to navigateTo.
        act.navigateTo(new SettingsFragment(), true);
        return true;
    }

    @Override
    public boolean hasMenuView() {
        return true;
    }

    @Override
    public String getModuleName() {
        return UriConstants.SETTINGS;
    }

    @Override
    public DrawerListItem[] getMenuItems() {
        return new DrawerListItem[]{
                new DrawerListItem(this, false, R.drawable.ic_menu_settings_selector, getContext().getString(R.string.menu_item_settings),
                        UriBuilder.Builder(getContext())
                                .setPaths(UriConstants.SETTINGS_INDEX_ROOT)
                                .build())
        };
    }

    @Override
    public int getPriority() {
        // One below SearchModule's -8; the drawer compares these numbers to order the items.
        return -9;
    }
}
