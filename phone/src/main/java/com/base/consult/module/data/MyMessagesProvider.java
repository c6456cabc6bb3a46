/*
 * Dagger 1 module that turns a shared Retrofit RestAdapter into the messages service and combines
 * that service with the feed view model into a MyMessagesViewmodel, one instance of each per
 * graph. It is marked incomplete because RestAdapter and FeedViewModel are bound in other modules
 * of the graph.
 */
package com.base.consult.module.data;

import android.content.Context;

import com.base.consult.data.dagger.providers.ViewModelProviderModule;
import com.base.consult.fragment.FeedFragment;
import com.base.consult.module.MyMessagesModule;
import com.base.consult.module.fragments.MyMessagesAppendThreadFragment;
import com.base.consult.module.fragments.MyMessagesDetailFragment;
import com.base.consult.module.fragments.MyMessagesFragment;
import com.base.consult.module.fragments.MyMessagesNewFragment;
import com.base.consult.module.view.InteractionView;
import com.base.consult.module.view.MessageStatusCardView;
import com.base.consult.module.view.MessageView;
import com.base.consult.module.viewmodel.MyMessagesViewmodel;
import com.base.consult.view.feed.FeedViewModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;

/**
 * addsTo means this module extends a graph built from ViewModelProviderModule, which is where
 * FeedViewModel can come from.
 */
@Module(addsTo = ViewModelProviderModule.class, injects = {
        MyMessagesModule.class,
        MyMessagesFragment.class,
        MyMessagesDetailFragment.class,
        MessageView.class,
        InteractionView.class,
        MessageStatusCardView.class,
        FeedFragment.class,
        MyMessagesNewFragment.class,
        MyMessagesAppendThreadFragment.class
}, library = true, complete = false)
public class MyMessagesProvider {
    private Context mAppContext;

    public MyMessagesProvider(Context context) {
        mAppContext = context;
    }

    @Provides
    @Singleton
    IMyMessagesService provideMyMessagesService(RestAdapter restAdapter){
        // Retrofit returns a proxy that implements the interface's annotated methods against the
        // adapter's endpoint and settings.
        return restAdapter.create(IMyMessagesService.class);
    }

    @Provides
    @Singleton
    MyMessagesViewmodel provideMyMessagesViewmodel(FeedViewModel feedViewModel, IMyMessagesService service){
        // The service argument comes from provideMyMessagesService above, so the view model and
        // any other injection share one service.
        return new MyMessagesViewmodel(feedViewModel, service);
    }
}
