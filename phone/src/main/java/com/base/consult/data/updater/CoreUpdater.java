package com.base.consult.data.updater;

import com.base.consult.core.model.provider.DataProvider;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.viewmodel.AppUpdateViewmodel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Starts the full refresh of the user's data and of every module: on demand while a session
 * exists, and after each login.
 */
public class CoreUpdater {

    private final DataProvider mDataProvider;
    private final UserViewModel mUserViewModel;
    private final AppUpdateViewmodel mAppUpdateViewmodel;

    public CoreUpdater(DataProvider dataProvider, UserViewModel userViewModel, AppUpdateViewmodel appUpdateViewmodel) {
        mDataProvider = dataProvider;
        mUserViewModel = userViewModel;
        mAppUpdateViewmodel = appUpdateViewmodel;
        mUserViewModel.addPropertyChangeListener(UserViewModel.KEY_LOGGED_IN, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                startUpdatingAllModules();
            }
        });
    }

    /**
     * Does nothing without a session. Also looks in the store for a newer app version (within the
     * limits of AppUpdateViewmodel).
     */
    public void startUpdatingAllModules() {
        if (mUserViewModel.isLoggedIn()) {
            mDataProvider.refreshFullFeedData(null);
            mAppUpdateViewmodel.checkIfAppUpdated();
        }
    }
}
