package com.base.consult.data.dagger.providers;

import android.content.Context;

import com.base.consult.BuildConfig;
import com.base.consult.R;
import com.base.consult.core.model.provider.DataProvider;
import com.base.consult.data.api.CachingInterceptor;
import com.base.consult.data.api.ICoreService;
import com.base.consult.data.api.TokenManager;
import com.base.consult.data.dataguard.DataGuardViewmodel;
import com.base.consult.data.updater.CoreUpdater;
import com.base.consult.module.ModuleManager;
import com.base.consult.navigation.RouteManager;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.CallPreferenceManager;
import com.base.consult.view.consult.ConsultViewModel;
import com.base.consult.view.feed.FeedViewModel;
import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * The root of the object graph: the app core's view models and the API client. The modules'
 * providers are added onto it (addsTo) and name the classes they inject; the entries here are
 * fetched from the graph (ApplicationController.get). Every entry must be in the build, since
 * adding the modules' providers links all of them.
 */
@Module(injects = {ModuleManager.class, UserViewModel.class, DataProvider.class, FeedViewModel.class,
        ConsultViewModel.class, RouteManager.class}, library = true, complete = false)
public class ViewModelProviderModule {

    /**
     * System property that overrides the API base URL of R.string.api_base_url.
     */
    public static final String API_URL_PROPERTY = "consult.api.url";

    private final Context mAppContext;

    public ViewModelProviderModule(Context appContext) {
        mAppContext = appContext;
    }

    @Provides
    Context provideContext() {
        return mAppContext;
    }

    @Provides
    @Singleton
    ModuleManager provideModuleManager(Context context) {
        return new ModuleManager(context, BuildConfig.MODULES_brand);
    }

    @Provides
    @Singleton
    CachingInterceptor provideCachingInterceptor(Context context) {
        return new CachingInterceptor(context, new Gson());
    }

    /**
     * Every call carries the session token in the header "Authorization"; GET answers go through
     * the CachingInterceptor.
     */
    @Provides
    @Singleton
    RestAdapter provideRestAdapter(Context context, CachingInterceptor cachingInterceptor) {
        OkHttpClient client = new OkHttpClient();
        client.interceptors().add(cachingInterceptor);
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty(API_URL_PROPERTY, context.getString(R.string.api_base_url)))
                .setClient(new OkClient(client))
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        String token = TokenManager.getInstance().getToken();
                        if (token != null) {
                            request.addHeader("Authorization", "Bearer " + token);
                        }
                    }
                })
                .build();
    }

    @Provides
    @Singleton
    ICoreService provideCoreService(RestAdapter restAdapter) {
        return restAdapter.create(ICoreService.class);
    }

    @Provides
    @Singleton
    FeedViewModel provideFeedViewModel(ModuleManager moduleManager) {
        return new FeedViewModel(moduleManager);
    }

    @Provides
    @Singleton
    ConsultViewModel provideConsultViewModel(ICoreService service) {
        return new ConsultViewModel(service);
    }

    @Provides
    @Singleton
    DataGuardViewmodel provideDataGuardViewmodel(ICoreService service) {
        return new DataGuardViewmodel(service);
    }

    @Provides
    @Singleton
    UserViewModel provideUserViewModel(Context context, ICoreService service, ModuleManager moduleManager, FeedViewModel feedViewModel,
                                       ConsultViewModel consultViewModel, CachingInterceptor cachingInterceptor) {
        return new UserViewModel(context, service, moduleManager, feedViewModel, consultViewModel, cachingInterceptor);
    }

    @Provides
    @Singleton
    RouteManager provideRouteManager(Context context, ModuleManager moduleManager) {
        return new RouteManager(context, moduleManager);
    }

    @Provides
    @Singleton
    DataProvider provideDataProvider(UserViewModel userViewModel, ConsultViewModel consultViewModel,
                                     DataGuardViewmodel dataGuardViewmodel, ModuleManager moduleManager) {
        return new DataProvider(userViewModel, consultViewModel, dataGuardViewmodel, moduleManager);
    }

    @Provides
    @Singleton
    CoreUpdater provideCoreUpdater(DataProvider dataProvider, UserViewModel userViewModel) {
        return new CoreUpdater(dataProvider, userViewModel);
    }

    @Provides
    @Singleton
    CallPreferenceManager provideCallPreferenceManager(Context context) {
        return new CallPreferenceManager(context);
    }
}
