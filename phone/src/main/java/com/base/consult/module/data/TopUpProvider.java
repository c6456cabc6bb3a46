/*
 * A Dagger module that supplies ITopupService by having the graph's RestAdapter create a Retrofit
 * implementation. complete = false lets RestAdapter come from elsewhere in the graph, and addsTo
 * names the parent module.
 */
package com.base.consult.module.data;

import android.content.Context;

import com.base.consult.data.dagger.providers.ViewModelProviderModule;
import com.base.consult.module.view.TopupHeaderVariableView;
import com.base.consult.topup.request.presenter.RequestTopupPresenter;
import com.base.consult.topup.request.view.RequestTopupFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;

/**
 * Dagger module of the top-up request (added by TopUpModule): the top-up API and the classes
 * whose fields it fills.
 */
@Module(
        addsTo = ViewModelProviderModule.class,
        injects = {RequestTopupFragment.class, RequestTopupPresenter.class, TopupHeaderVariableView.class},
        library = true,
        complete = false
)
public class TopUpProvider {

    // Set by the constructor; no method in this class reads it.
    private Context mAppContext;

    public TopUpProvider(Context appContext) {
        mAppContext = appContext;
    }

    @Provides
    @Singleton
    ITopupService provideTopupService(RestAdapter restAdapter) {
        return restAdapter.create(ITopupService.class);
    }
}
