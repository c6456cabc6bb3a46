package com.base.consult.module;

import android.content.Context;
import android.net.Uri;

import com.base.consult.activity.ConsultActivity;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.login.view.LoginFragment;
import com.base.consult.navigation.INavigationObservable;
import com.base.consult.navigation.UriConstants;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Core module of route "login": opens LoginFragment; with root=1 it replaces the whole back
 * stack, so back does not lead past it.
 */
public class LoginModule extends AbstractModule {

    public LoginModule(Context context) {
        super(context);
    }

    @Override
    public boolean onUriHit(@Nullable ConsultActivity act, String moduleName, boolean root, boolean newTask, List<String> paths, Map<String, String> arguments, Uri uri, @Nullable INavigationObservable observable, boolean isExternal) {
        if (act == null) {
            return false;
        }
        if (root && act instanceof DashboardActivity) {
            ((DashboardActivity) act).popBackstackToHome();
        }
        act.navigateTo(new LoginFragment(), !root);
        // shown at once: a dashboard that is still starting then keeps it instead of its feed
        act.getSupportFragmentManager().executePendingTransactions();
        return true;
    }

    @Override
    public String getModuleName() {
        return UriConstants.LOGIN_INDEX;
    }
}
