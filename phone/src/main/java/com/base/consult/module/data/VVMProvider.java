/*
 * Dagger 1 module that extends the ViewModelProviderModule graph with one singleton VvmViewmodel,
 * built from the module's context and the FeedViewModel bound in that graph.
 */
package com.base.consult.module.data;

import android.content.Context;

import com.base.consult.data.dagger.providers.ViewModelProviderModule;
import com.base.consult.module.VVMModule;
import com.base.consult.module.viewmodel.VvmViewmodel;
import com.base.consult.view.feed.FeedViewModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = ViewModelProviderModule.class,
        injects = VVMModule.class,
        library = true,
        complete = false
)
public class VVMProvider {

    /**
     * Passed to the VvmViewmodel created below together with the feed view model.
     */
    private Context mAppContext;

    public VVMProvider(Context context){
        mAppContext = context;
    }

    @Provides
    @Singleton
    VvmViewmodel provideVvmViewmodel(FeedViewModel feedViewModel){
        return new VvmViewmodel(mAppContext, feedViewModel);
    }

}
