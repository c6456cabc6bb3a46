/*
 * Adds messages to the module framework: a sync fetch, a status card, navigation to list, compose
 * and detail screens, a drawer entry and search results. updateSync rate-limits the network call
 * through CallPreferenceManager under the key callMyMessages, with a cache window from the current
 * configuration. It records the call time only when the fetch completes. Several entry points
 * return null or false while the module is inactive, and clearData deletes stored messages after
 * the base clear.
 */
package com.base.consult.module;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.core.model.provider.ConfigurationProvider;
import com.base.consult.data.card.DbCard;
import com.base.consult.data.database.DatabaseManager;
import com.base.consult.module.cards.MessageStatusCard;
import com.base.consult.module.data.MyMessagesProvider;
import com.base.consult.module.fragments.MyMessagesDetailFragment;
import com.base.consult.module.fragments.MyMessagesFragment;
import com.base.consult.module.fragments.MyMessagesNewFragment;
import com.base.consult.module.model.DbMessage;
import com.base.consult.module.search.BasicSearchResult;
import com.base.consult.module.search.ISearchResult;
import com.base.consult.module.viewmodel.MyMessagesViewmodel;
import com.base.consult.navigation.INavigationObservable;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.navigation.UriConstants;
import com.base.consult.utils.CallPreferenceManager;
import com.base.consult.utils.retrofit.AbstractRetrofitObservable;
import com.base.consult.utils.retrofit.IRetroFitObservable;
import com.base.consult.utils.retrofit.RetroFitQueue;
import com.base.consult.utils.retrofit.RetrofitCall;
import com.base.consult.view.ViewConstants;
import com.base.consult.view.drawer.listitem.DrawerListItem;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyMessagesModule extends AbstractModule {

    /**
     * Log tag used by updateSync.
     */
    public static final String TAG = "base_my_messages";

    @Inject
    protected Lazy<MyMessagesViewmodel> mMyMessagesViewmodel;

    @Inject
    protected Lazy<CallPreferenceManager> mCallPreferenceManager;

    public MyMessagesModule(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        DatabaseManager.getInstance().getRepository(DbMessage.class);
        ((ApplicationController)this.getContext().getApplicationContext()).inject(this);
    }

    @Override
    public void updateSync(RetroFitQueue queue) {
        // Asks how many seconds remain before callMyMessages may run again, passing the configured
        // cache minutes for messages; zero or less means the wait is over.
        int secondsUntilAllowedCall = mCallPreferenceManager.get().getSecondsUntillCall("callMyMessages",
                ConfigurationProvider.get(getContext()).current().getCacheMinsFor("messages") );
        if(secondsUntilAllowedCall <= 0) {
            ServiceProvider.get(LoggingService.class).log(TAG, "calling my messages");
            queue.add(new RetrofitCall() {
                @Override
                public void onCall(IRetroFitObservable obs) {
                    // super.onComplete runs the base completion first, then the current time in
                    // milliseconds is stored; only onComplete is overridden, so any other outcome
                    // keeps the old timestamp and a later sync may call again.
                    mMyMessagesViewmodel.get().updateMessages(new AbstractRetrofitObservable(obs) {
                        @Override
                        public void onComplete(@Nullable Object value) {
                            super.onComplete(value);
                            mCallPreferenceManager.get().setCallTimestamp("callMyMessages",System.currentTimeMillis());
                        }
                    });
                }
            });
        } else {
            // Nothing is queued this time; the next updateSync checks the wait again.
            ServiceProvider.get(LoggingService.class).log(TAG, "Not calling my messages, need to wait " + secondsUntilAllowedCall + "seconds");
        }
    }

    @Override
    public HashMap<Integer, Class<? extends DbCard>> getSupportedCardTypes() {
        // A fresh single-entry map per call, or null while inactive.
        return !this.isActive()?null:new HashMap<Integer, Class<? extends DbCard>>() {
            {
                this.put(ViewConstants.CARD_MESSAGE_STATUS, MessageStatusCard.class);
            }
        };
    }

    @Override
    public boolean onUriHit(@Nullable ConsultActivity act, String moduleName, boolean root, boolean newTask, List<String> paths, Map<String, String> arguments, Uri uri, @Nullable INavigationObservable observable, boolean isExternal) {
        // An inactive module or a missing activity leaves the URI unhandled, because every screen
        // here is opened through the activity.
        if(!this.isActive()) {
            return false;
        } else if(act == null) {
            return false;
        } else {
            // Only single-segment paths are routed, home and detail; anything else, including
            // longer paths, falls through to false.
            if(paths.size() == 1) {
                if("home".equals(paths.get(0))) {
                    MyMessagesFragment fragment = new MyMessagesFragment();
                    act.navigateTo(fragment, true);
                    return true;
                }

                if("detail".equals(paths.get(0))) {
                    // A detail URI without arguments opens the compose screen; with arguments it
                    // opens the message named by messageId.
                    if(arguments.size() == 0) {
                        MyMessagesNewFragment fragment = MyMessagesNewFragment.newInstance();
                        act.navigateTo(fragment, true);
                    } else {
                        // A redirect replaces the screen that was opened before
                        if(arguments.size() > 1 && arguments.get("redirect") != null) {
                            // Needs redirect plus at least one other argument. Example:
                            // messageId=7 and redirect=1 pop the current screen, then push the
                            // detail for 7.
                            act.popBackStack();
                        }

                        // messageId is null when the arguments lack that key; it is passed on
                        // unchanged.
                        String messageId = arguments.get("messageId");
                        MyMessagesDetailFragment fragment = MyMessagesDetailFragment.newInstance(messageId);
                        act.navigateTo(fragment, true);
                    }

                    // Every detail URI counts as handled, whichever screen was opened.
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean hasMenuView() {
        // Menu visibility follows isActive, which in turn gates search results.
        return this.isActive();
    }

    @Override
    public String getModuleName() {
        return UriConstants.MY_MESSAGES_INDEX;
    }

    @Override
    @android.support.annotation.Nullable
    public DrawerListItem[] getMenuItems() {
        // One drawer entry targeting the MY_MESSAGES paths, the same URI the search results use.
        return new DrawerListItem[]{new DrawerListItem(this, false, R.drawable.ic_menu_mymessages_selector, this.getContext().getString(R.string.menu_item_messages), UriBuilder.Builder(this.getContext()).setPaths(UriConstants.MY_MESSAGES).build())};
    }

    @Override
    public int getPriority() {
        // Priority 5, against 0 for the budget alert module.
        return 5;
    }

    @Override
    public Object[] getDaggerProviders(Context appContext) {
        return new Object[]{new MyMessagesProvider(appContext)};
    }

    @Override
    @Nullable
    public View[] getSettingViews(@NotNull LayoutInflater inflater, @Nullable ViewGroup root) {
        return null;
    }

    @Override
    @Nullable
    public List<ISearchResult> getSearchResults(String input) {
        // Stays null when inactive, so callers then get null; when active a list is returned even
        // if nothing matches.
        ArrayList<ISearchResult> results = null;
        if(this.isActive() && this.hasMenuView()) {
            // Terms come from a semicolon-separated string resource. Example: Messages;Inbox with
            // input inbox yields one result labelled Inbox, because each item is lowercased before
            // the contains test.
            String[] items = this.getContext().getString(R.string.search_result_messages).split(";");
            if(items.length > 0) {
                results = new ArrayList<>(items.length);

                for(String item : items) {
                    if(item.toLowerCase().contains(input)) {
                        results.add(new BasicSearchResult(UriBuilder.Builder(this.getContext()).setPaths(UriConstants.MY_MESSAGES).build(), item));
                    }
                }
            }
        }

        return results;
    }

    @Override
    public boolean allowRefresh() {
        // Always permits refreshing.
        return true;
    }

    @Override
    public void clearData() {
        super.clearData();
        // The base clear runs first, then all stored messages are deleted through the view model.
        mMyMessagesViewmodel.get().deleteAll();
    }
}
