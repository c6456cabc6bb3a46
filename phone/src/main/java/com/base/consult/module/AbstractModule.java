package com.base.consult.module;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.consult.ModuleConfig;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.data.api.user.UserLoginModel;
import com.base.consult.data.card.DbCard;
import com.base.consult.data.user.User;
import com.base.consult.module.search.ISearchResult;
import com.base.consult.navigation.INavigationObservable;
import com.base.consult.navigation.model.PushModel;
import com.base.consult.utils.retrofit.RetroFitQueue;
import com.base.consult.view.drawer.listitem.DrawerListItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A feature of the app: its routes, drawer items, feed card types, sync calls, settings and search
 * entries. ModuleManager builds each module with the application context and its brand config.
 */
public abstract class AbstractModule {

    private Context mContext;
    private ModuleConfig mConfig;

    public AbstractModule(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    void setConfig(ModuleConfig config) {
        mConfig = config;
    }

    /**
     * The "active" flag of this module's config.
     */
    public boolean isActive() {
        return mConfig != null && mConfig.isActive();
    }

    /**
     * Called once after the object graph, with every module's providers, is built.
     */
    public void init() {
    }

    /**
     * Adds this module's calls to the shared refresh queue.
     */
    public void updateSync(RetroFitQueue queue) {
    }

    public boolean allowRefresh() {
        return false;
    }

    @Nullable
    public HashMap<Integer, Class<? extends DbCard>> getSupportedCardTypes() {
        return null;
    }

    public boolean onUriHit(@Nullable ConsultActivity act, String moduleName, boolean root, boolean newTask, List<String> paths, Map<String, String> arguments, Uri uri, @Nullable INavigationObservable observable, boolean isExternal) {
        return false;
    }

    public boolean onPushReceived(@NonNull Context context, @NonNull PushModel pushModel) {
        return false;
    }

    public boolean hasMenuView() {
        return false;
    }

    /**
     * The URI host this module answers; null for none.
     */
    @Nullable
    public String getModuleName() {
        return null;
    }

    @Nullable
    public DrawerListItem[] getMenuItems() {
        return null;
    }

    public int getPriority() {
        return 0;
    }

    /**
     * Dagger modules added onto the root graph (ViewModelProviderModule).
     */
    @Nullable
    public Object[] getDaggerProviders(Context appContext) {
        return null;
    }

    @Nullable
    public View[] getSettingViews(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return null;
    }

    @Nullable
    public List<ISearchResult> getSearchResults(String input) {
        return null;
    }

    /**
     * Wipes this module's data on logout.
     */
    public void clearData() {
    }

    public void onUserLoggedIn(@Nullable User currentUser, @NonNull UserLoginModel login) {
    }
}
