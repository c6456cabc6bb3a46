/*
 * Turns the feed into a module. It answers the feed URI host by showing a new FeedFragment and
 * adds one drawer item that opens the feed as root. It also registers the app-update card type and
 * adds CoreScreensProvider to the object graph. With priority 10 it sorts ahead of modules with
 * lower priority in ModuleManager.
 */
package com.base.consult.module;

import android.content.Context;
import android.net.Uri;

import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.data.card.DbCard;
import com.base.consult.fragment.FeedFragment;
import com.base.consult.navigation.INavigationObservable;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.navigation.UriConstants;
import com.base.consult.view.ViewConstants;
import com.base.consult.view.cards.appupdate.AppUpdateCard;
import com.base.consult.view.drawer.listitem.DrawerListItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Core module of the home feed (route "feed"): opens FeedFragment, as root with root=1, and has
 * the first item of the drawer. It brings the Dagger module of the core screens.
 */
public class FeedModule extends AbstractModule {

    public FeedModule(Context context) {
        super(context);
    }

    @Override
    public boolean onUriHit(@Nullable ConsultActivity act, String moduleName, boolean root, boolean newTask, List<String> paths, Map<String, String> arguments, Uri uri, @Nullable INavigationObservable observable, boolean isExternal) {
        // Without an activity nothing can be shown; returning false reports the URI as not
        // handled.
        if (act == null) {
            return false;
        }
        // For a root hit the dashboard's back stack is popped to home first, so the new feed
        // starts from the bottom of the stack.
        if (root && act instanceof DashboardActivity) {
            ((DashboardActivity) act).popBackstackToHome();
        }
        act.navigateTo(new FeedFragment(), !root);
        return true;
    }

    @Override
    public boolean hasMenuView() {
        return true;
    }

    @Override
    public String getModuleName() {
        return UriConstants.FEED_INDEX;
    }

    @Override
    public DrawerListItem[] getMenuItems() {
        // The item's URI uses the root path, so picking it from the drawer brings back a root feed
        // rather than stacking another one.
        return new DrawerListItem[]{
                new DrawerListItem(this, false, R.drawable.ic_menu_feed_selector, getContext().getString(R.string.menu_item_feed),
                        UriBuilder.Builder(getContext())
                                .setPaths(UriConstants.FEED_INDEX_ROOT)
                                .build())
        };
    }

    /**
     * The core's own card: a newer app version in the store (AppUpdateViewmodel).
     */
    @Override
    public HashMap<Integer, Class<? extends DbCard>> getSupportedCardTypes() {
        // A new map per call; the key is the card's view type constant and the value the card
        // class stored for that type.
        HashMap<Integer, Class<? extends DbCard>> types = new HashMap<>();
        types.put(ViewConstants.CARD_APP_UPDATE_AVAILABLE, AppUpdateCard.class);
        return types;
    }

    @Override
    public int getPriority() {
        // Higher than the default 0 and LogoutModule's -10, so the descending sort puts this
        // module ahead of them.
        return 10;
    }

    @Override
    public Object[] getDaggerProviders(Context appContext) {
        // A new provider per call; ModuleManager collects these before the graph is built, which
        // is what makes the core screens injectable.
        return new Object[]{new CoreScreensProvider(appContext)};
    }
}
