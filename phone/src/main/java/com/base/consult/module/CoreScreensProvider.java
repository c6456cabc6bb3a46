/*
 * Declares, as a Dagger 1 module added onto ViewModelProviderModule, the screens, views, modules
 * and receiver whose @Inject fields the application graph may fill. It provides no bindings of its
 * own. complete = true has Dagger check that every injected dependency is bound, and library =
 * true allows bindings that none of these classes use.
 */
package com.base.consult.module;

import android.content.Context;

import com.base.consult.activity.DashboardActivity;
import com.base.consult.core.model.service.WearableDataReceiver;
import com.base.consult.data.dagger.providers.ViewModelProviderModule;
import com.base.consult.fragment.FeedFragment;
import com.base.consult.fragment.SettingsFragment;
import com.base.consult.login.view.LoginFragment;
import com.base.consult.module.search.fragment.SearchResultFragment;
import com.base.consult.view.consult.ConsultView;
import com.base.consult.view.drawer.BaseConsultDrawerMenu;
import com.base.consult.view.feed.FeedView;

import dagger.Module;

/**
 * Dagger module of the core screens (added by FeedModule): the classes whose fields the root
 * graph fills.
 */
@Module(
        injects = {DashboardActivity.class, FeedFragment.class, FeedView.class, ConsultView.class,
                BaseConsultDrawerMenu.class, LoginFragment.class, LoginModule.class, LogoutModule.class,
                WearableDataReceiver.class, SettingsFragment.class, SearchResultFragment.class},
        addsTo = ViewModelProviderModule.class,
        library = true,
        complete = true
)
public class CoreScreensProvider {

    private Context mContext;

    // FeedModule builds it with the application context.
    public CoreScreensProvider(Context context) {
        mContext = context;
    }
}
