/*
 * Dagger module that supplies a singleton budget alert service built by Retrofit from the
 * RestAdapter and a singleton BudgetAlertViewmodel created with the application context passed to
 * the constructor. Because it is declared incomplete, the RestAdapter, FeedViewModel and
 * UserViewModel it needs must be bound by other modules.
 */
package com.base.consult.module.data;

import android.content.Context;

import com.base.consult.module.BudgetAlertModule;
import com.base.consult.module.view.BudgetAlertCardView;
import com.base.consult.module.viewmodel.BudgetAlertViewmodel;
import com.base.consult.user.UserViewModel;
import com.base.consult.view.feed.FeedViewModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;

@Module(
        injects = {
                BudgetAlertModule.class,
                BudgetAlertCardView.class,
        },
        complete = false,
        library = true)
public class BudgetAlertProvider {

    private Context mAppContext;

    public BudgetAlertProvider(Context appContext) {
        mAppContext = appContext;
    }

    @Provides
    @Singleton
    IBudgetAlertService provideBudgetAlertService(RestAdapter restAdapter) {
        // Retrofit builds the implementation from the interface's annotations.
        return restAdapter.create(IBudgetAlertService.class);
    }

    @Provides
    @Singleton
    BudgetAlertViewmodel provideMyBudgetViewmodel(FeedViewModel feedViewModel, IBudgetAlertService budgetAlertService, UserViewModel userViewModel) {
        return new BudgetAlertViewmodel(mAppContext, feedViewModel, userViewModel, budgetAlertService);
    }
}
