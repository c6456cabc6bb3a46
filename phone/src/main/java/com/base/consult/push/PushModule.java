/*
 * Plugs push messaging into the app as a module. init pulls in the PushViewModel through the
 * application's object graph, starts the Parse client with keys from string resources and then
 * starts the view model. Later hooks forward to that view model: it refreshes its cards on each
 * sync and tracks analytics when a user logs in. The module also supplies a PushProvider for the
 * object graph, a card type for push activation and a settings view.
 */
package com.base.consult.push;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.api.user.UserLoginModel;
import com.base.consult.data.card.DbCard;
import com.base.consult.data.user.User;
import com.base.consult.module.AbstractModule;
import com.base.consult.push.model.PushProvider;
import com.base.consult.push.model.PushViewModel;
import com.base.consult.push.model.pojo.ActivatePushesCard;
import com.base.consult.utils.retrofit.RetroFitQueue;
import com.base.consult.view.ViewConstants;
import com.parse.Parse;

import java.util.HashMap;

import javax.inject.Inject;

public class PushModule extends AbstractModule {

    @Inject
    PushViewModel mPushViewModel;

    public PushModule(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        // Injection has to happen first, because mPushViewModel is only set here and is used at
        // the end of init.
        ApplicationController.from(getContext()).inject(this);

        // Initialize parse service
        Parse.setLogLevel(Parse.LOG_LEVEL_VERBOSE);
        Parse.initialize(getContext(), getContext().getString(R.string.parse_push_app_id), getContext().getString(R.string.parse_push_client_key));
        mPushViewModel.init();
    }

    @Override
    public boolean allowRefresh() {
        return true;
    }

    @Override
    public void updateSync(RetroFitQueue queue) {
        super.updateSync(queue);
        mPushViewModel.updateCards();
    }

    @Override
    public Object[] getDaggerProviders(@NonNull Context context) {
        return new Object[]{
                new PushProvider(context)
        };
    }

    @Override
    public HashMap<Integer, Class<? extends DbCard>> getSupportedCardTypes() {
        // An inactive module reports null instead of an empty map; when active, the map links
        // CARD_ACTIVATE_PUSH to ActivatePushesCard.
        return !isActive() ? null : new HashMap<Integer, Class<? extends DbCard>>() {{
            put(ViewConstants.CARD_ACTIVATE_PUSH, ActivatePushesCard.class);
        }};
    }

    @Override
    public void onUserLoggedIn(@Nullable User currentUser, @NonNull UserLoginModel userLoginModel) {
        super.onUserLoggedIn(currentUser, userLoginModel);
        mPushViewModel.trackUsersAnalytics(currentUser);
    }

    @Nullable
    @Override
    public View[] getSettingViews(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Passing false keeps the inflated view detached from root, so the caller decides where to
        // add it.
        return new View[]{inflater.inflate(R.layout.push_settings_activate, root, false)};
    }
}
