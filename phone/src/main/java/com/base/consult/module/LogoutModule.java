/*
 * Turns the logout URI into a logout. UserViewModel ends the session, and then the app routes to
 * login as root. The module also adds the logout drawer item. Its dependencies are Lazy and
 * injected in init, because ModuleManager builds modules before the object graph exists.
 */
package com.base.consult.module;

import android.content.Context;
import android.net.Uri;

import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.navigation.INavigationObservable;
import com.base.consult.navigation.RouteManager;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.navigation.UriConstants;
import com.base.consult.user.UserViewModel;
import com.base.consult.view.drawer.listitem.DrawerListItem;

import dagger.Lazy;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * Core module of route "logout", the last drawer item: ends the session (every module's data,
 * the token, the stored cards and the HTTP cache go) and opens login as root.
 */
public class LogoutModule extends AbstractModule {

    /**
     * Lazy, so the view model is only obtained on the first get(), at the first logout.
     */
    @Inject
    Lazy<UserViewModel> mUserViewModel;
    @Inject
    Lazy<RouteManager> mRouteManager;

    public LogoutModule(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        // Modules are created before the graph, so injection has to wait for init.
        ApplicationController.from(getContext()).inject(this);
    }

    @Override
    public boolean onUriHit(@Nullable ConsultActivity act, String moduleName, boolean root, boolean newTask, List<String> paths, Map<String, String> arguments, Uri uri, @Nullable INavigationObservable observable, boolean isExternal) {
        // Logout runs before routing, so login opens with the session already cleared.
        mUserViewModel.get().logout();
        // The login root path makes LoginModule pop the back stack, so back cannot return to the
        // logged-in screens.
        mRouteManager.get().navigate(act, UriBuilder.Builder(getContext()).setPaths(UriConstants.LOGIN_INDEX_ROOT).build());
        return true;
    }

    @Override
    public boolean hasMenuView() {
        return true;
    }

    @Override
    public String getModuleName() {
        return UriConstants.LOGOUT;
    }

    @Override
    public DrawerListItem[] getMenuItems() {
        return new DrawerListItem[]{
                new DrawerListItem(this, false, R.drawable.ic_menu_logout_selector, getContext().getString(R.string.menu_item_logout),
                        UriBuilder.Builder(getContext())
                                .setPaths(UriConstants.LOGOUT)
                                .build())
        };
    }

    @Override
    public int getPriority() {
        // Below the default 0, so the descending sort puts it after modules that keep the default.
        return -10;
    }
}
