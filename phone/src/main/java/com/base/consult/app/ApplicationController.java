package com.base.consult.app;

import android.app.Application;
import android.content.Context;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.obravia.android.services.logging.LoggingService;
import com.base.consult.data.api.TokenManager;
import com.base.consult.data.dagger.providers.ViewModelProviderModule;
import com.base.consult.data.database.DatabaseManager;
import com.base.consult.module.ModuleManager;

import dagger.ObjectGraph;

/**
 * The application: registers the services, opens the database and the session, and builds the
 * object graph from ViewModelProviderModule plus every module's providers, then starts the
 * modules.
 */
public class ApplicationController extends Application {

    private ObjectGraph mObjectGraph;

    @Override
    public void onCreate() {
        super.onCreate();

        ServiceProvider.register(LoggingService.class, new LoggingService());
        ServiceProvider.register(AnalyticsService.class, new AnalyticsService());

        DatabaseManager.init(this);
        TokenManager.getInstance().init(this);

        ObjectGraph graph = ObjectGraph.create(new ViewModelProviderModule(this));
        ModuleManager moduleManager = graph.get(ModuleManager.class);
        Object[] providers = moduleManager.getDaggerProviders(this);
        mObjectGraph = providers.length > 0 ? graph.plus(providers) : graph;
        moduleManager.init();
    }

    public static ApplicationController from(Context context) {
        return (ApplicationController) context.getApplicationContext();
    }

    public void inject(Object target) {
        mObjectGraph.inject(target);
    }

    /**
     * An entry point of the graph (named in the INJECTS of ViewModelProviderModule's adapter).
     */
    public <T> T get(Class<T> type) {
        return mObjectGraph.get(type);
    }
}
