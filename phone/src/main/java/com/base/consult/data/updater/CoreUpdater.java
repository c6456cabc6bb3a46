package com.base.consult.data.updater;

import com.base.consult.core.model.provider.DataProvider;
import com.base.consult.user.UserViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Starts the full refresh of the user's data and of every module: on demand while a session
 * exists, and after each login.
 */
public class CoreUpdater {

    private final DataProvider mDataProvider;
    private final UserViewModel mUserViewModel;

    public CoreUpdater(DataProvider dataProvider, UserViewModel userViewModel) {
        mDataProvider = dataProvider;
        mUserViewModel = userViewModel;
        mUserViewModel.addPropertyChangeListener(UserViewModel.KEY_LOGGED_IN, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                startUpdatingAllModules();
            }
        });
    }

    /**
     * Does nothing without a session.
     */
    public void startUpdatingAllModules() {
        if (mUserViewModel.isLoggedIn()) {
            mDataProvider.refreshFullFeedData(null);
        }
    }
}
