/*
 * Dagger module that supplies a single PushViewModel and a single NotificationViewModel, both
 * built with the context handed to the constructor. It is declared incomplete because
 * RouteManager, FeedViewModel and UserViewModel must come from other modules in the same graph.
 */
package com.base.consult.push.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.base.consult.navigation.RouteManager;
import com.base.consult.push.PushModule;
import com.base.consult.push.view.ActivatePushesCardView;
import com.base.consult.push.view.SettingsCardView;
import com.base.consult.user.UserViewModel;
import com.base.consult.view.feed.FeedViewModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
    injects = {
        PushModule.class,
        PushViewModel.class,
        ParseBroadcastReceiver.class,
        ActivatePushesCardView.class,
        SettingsCardView.class
    },
    complete = false,
    library = true
)
public class PushProvider
{
    private Context mContext;

    public PushProvider(@NonNull Context appContext){
        mContext = appContext;
    }

    @Provides
    @Singleton
    public PushViewModel providePushViewModel(
        RouteManager routeManager,
        FeedViewModel feedViewModel,
        NotificationViewModel notificationViewModel,
        UserViewModel userViewModel
    ){
        // The stored context comes from the constructor, not from the graph, so the caller decides
        // which context these objects hold.
        return new PushViewModel(mContext,routeManager,feedViewModel,notificationViewModel,userViewModel);
    }

    @Provides
    @Singleton
    NotificationViewModel provideNotificationViewModel(){
        return new NotificationViewModel(mContext);
    }
}
