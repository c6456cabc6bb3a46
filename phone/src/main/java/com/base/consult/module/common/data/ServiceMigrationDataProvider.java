/*
 * Tells Dagger 1 how the services and migration screens obtain their view models and their API
 * client. Most provider methods simply pass their arguments to a view model constructor; the API
 * client is the exception, built by asking Retrofit's RestAdapter to implement the service
 * interface. Context, RestAdapter, CallPreferenceManager, UserViewModel and FeedViewModel must
 * come from the graph this module is added to, while the service interface and ServicesViewModel
 * produced here feed the other methods. ServicesViewModel is the only binding here cached for the
 * life of the graph.
 */
package com.base.consult.module.common.data;

import android.content.Context;
import android.support.annotation.NonNull;

import com.base.consult.data.dagger.providers.ViewModelProviderModule;
import com.base.consult.module.ServicesAndMigrationModule;
import com.base.consult.module.common.api.IMigrationAndServicesService;
import com.base.consult.module.common.views.OrderListitemView;
import com.base.consult.module.migration.fragment.MigrationChangePlanFragment;
import com.base.consult.module.migration.fragment.MigrationDetailFragment;
import com.base.consult.module.migration.fragment.MigrationOverViewFragment;
import com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment;
import com.base.consult.module.migration.vm.MigrationDetailViewModel;
import com.base.consult.module.migration.vm.MigrationOrderViewModel;
import com.base.consult.module.migration.vm.MigrationsViewModel;
import com.base.consult.module.services.fragment.ConfirmBackDialogFragment;
import com.base.consult.module.services.fragment.ServicesOrderOverViewFragment;
import com.base.consult.module.services.fragment.ServicesOverViewFragment;
import com.base.consult.module.services.views.ServiceListitemView;
import com.base.consult.module.services.vm.ServicesOrderViewModel;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.CallPreferenceManager;
import com.base.consult.view.feed.FeedViewModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;

/**
 * addsTo plugs this module into a graph already built from ViewModelProviderModule, where the
 * outside dependencies are expected; complete=false lets it validate without them, and
 * library=true tolerates bindings no listed class uses.
 */
@Module(library = true, complete = false, addsTo = ViewModelProviderModule.class,
        injects = {MigrationOverViewFragment.class, ServicesOverViewFragment.class, ConfirmBackDialogFragment.class, OrderListitemView.class, MigrationDetailFragment.class, MigrationsOrderOverViewFragment.class,
        ServiceListitemView.class, ServicesOrderOverViewFragment.class, ServicesAndMigrationModule.class, MigrationChangePlanFragment.class})
public class ServiceMigrationDataProvider {

    // Unscoped, so each injection site gets a new MigrationsViewModel; the @NonNull marks on
    // parameters here are tooling hints and perform no runtime check.
    @Provides
    public MigrationsViewModel provideMigrationViewModel(@NonNull IMigrationAndServicesService migrationAndServicesService) {
        return new MigrationsViewModel(migrationAndServicesService);
    }

    // @Singleton keeps one instance per graph, and MigrationOrderViewModel receives that same
    // instance, so the two share its state.
    @Provides
    @Singleton
    public ServicesViewModel provideServicesViewModel(@NonNull Context context,
                                                      @NonNull IMigrationAndServicesService migrationAndServicesService,
                                                      @NonNull CallPreferenceManager callPreferenceManager) {
        return new ServicesViewModel(context, migrationAndServicesService, callPreferenceManager);
    }

    @Provides
    public ServicesOrderViewModel provideServicesOrderViewModel(@NonNull UserViewModel userViewModel,
                                                                @NonNull IMigrationAndServicesService migrationAndServicesService,
                                                                @NonNull FeedViewModel feedViewModel){
        return new ServicesOrderViewModel(userViewModel, migrationAndServicesService, feedViewModel);
    }

    // Depends on the singleton ServicesViewModel, so building this view model either creates the
    // shared one or reuses it.
    @Provides
    public MigrationOrderViewModel provideMigrationOrderViewModel(@NonNull UserViewModel userViewModel,
                               @NonNull IMigrationAndServicesService migrationAndServicesService,
                               @NonNull FeedViewModel feedViewModel,
                                                                  @NonNull ServicesViewModel servicesViewModel){
        return new MigrationOrderViewModel(userViewModel,migrationAndServicesService,feedViewModel,servicesViewModel);
    }

    // create returns a dynamic proxy implementing the interface; because this method is unscoped,
    // every consumer gets a separately built proxy.
    @Provides
    public IMigrationAndServicesService provideMigrationApiService(@NonNull RestAdapter restAdapter) {
        return restAdapter.create(IMigrationAndServicesService.class);
    }

    // Like the other unscoped view model providers, each request builds a new
    // MigrationDetailViewModel around the service passed in.
    @Provides
    public MigrationDetailViewModel provideMigrationDetailViewModel(@NonNull IMigrationAndServicesService migrationAndServicesService){
        return new MigrationDetailViewModel(migrationAndServicesService);
    }
}
