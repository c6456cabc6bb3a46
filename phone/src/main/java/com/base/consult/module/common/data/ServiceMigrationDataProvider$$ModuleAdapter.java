/*
 * Registers six factories with a Dagger 1 object graph, each building one value by calling the
 * matching method on a shared ServiceMigrationDataProvider instance. The graph first calls
 * getBindings to collect the factories under string keys. Linking then calls each factory's attach
 * to look up the bindings it needs and getDependencies to report them for validation, and only
 * after that is get called whenever a value is wanted. The API client factory turns a RestAdapter
 * into the service interface that all five other factories consume, so its key sits under every
 * chain here.
 */
package com.base.consult.module.common.data;

import android.content.Context;

import com.base.consult.module.common.api.IMigrationAndServicesService;
import com.base.consult.module.migration.vm.MigrationDetailViewModel;
import com.base.consult.module.migration.vm.MigrationOrderViewModel;
import com.base.consult.module.migration.vm.MigrationsViewModel;
import com.base.consult.module.services.vm.ServicesOrderViewModel;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.CallPreferenceManager;
import com.base.consult.view.feed.FeedViewModel;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A manifest of {@code @Provides} methods for ServiceMigrationDataProvider.
 */
public final class ServiceMigrationDataProvider$$ModuleAdapter extends ModuleAdapter<ServiceMigrationDataProvider> {
  /**
   * Keys prefixed "members/" name the classes this module lists as injection entry points,
   * mirroring the injects array on the module annotation; a class missing here cannot be
   * member-injected through this module.
   */
  private static final String[] INJECTS = { "members/com.base.consult.module.migration.fragment.MigrationOverViewFragment", "members/com.base.consult.module.services.fragment.ServicesOverViewFragment", "members/com.base.consult.module.services.fragment.ConfirmBackDialogFragment", "members/com.base.consult.module.common.views.OrderListitemView", "members/com.base.consult.module.migration.fragment.MigrationDetailFragment", "members/com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment", "members/com.base.consult.module.services.views.ServiceListitemView", "members/com.base.consult.module.services.fragment.ServicesOrderOverViewFragment", "members/com.base.consult.module.ServicesAndMigrationModule", "members/com.base.consult.module.migration.fragment.MigrationChangePlanFragment", };
  /**
   * Both arrays are empty: no static fields are injected and no modules are included, so any
   * dependency not provided here must come from the graph this module is added to.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ServiceMigrationDataProvider$$ModuleAdapter() {
    // The first false is overrides, the second false is complete and the final true is library,
    // matching the module annotation: nothing here replaces another binding, unresolved
    // dependencies are allowed at this level, and unused bindings are not reported.
    super(ServiceMigrationDataProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * The provider class has no fields, so a fresh instance behaves exactly like any other one the
   * graph might be given.
   */
  @Override public ServiceMigrationDataProvider newModule() {
    return new ServiceMigrationDataProvider();
  }

  /**
   * Every factory receives the same module instance; each key must equal the fully qualified type
   * name that injection sites request, or lookups for that type will not find the factory.
   */
  @Override public void getBindings(BindingsGroup map, ServiceMigrationDataProvider module) {
    map.contributeProvidesBinding("com.base.consult.module.migration.vm.MigrationsViewModel", new ProvideMigrationViewModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.module.services.vm.ServicesViewModel", new ProvideServicesViewModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.module.services.vm.ServicesOrderViewModel", new ProvideServicesOrderViewModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.module.migration.vm.MigrationOrderViewModel", new ProvideMigrationOrderViewModelProvidesAdapter(module));
    // All five other factories request this key in attach, so removing this line leaves each of
    // them unresolvable at link time.
    map.contributeProvidesBinding("com.base.consult.module.common.api.IMigrationAndServicesService", new ProvideMigrationApiServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.module.migration.vm.MigrationDetailViewModel", new ProvideMigrationDetailViewModelProvidesAdapter(module));
  }

  /**
   * A {@code Provides} method for ServiceMigrationDataProvider.
   *
   */
  public static final class ProvideMigrationViewModelProvidesAdapter extends ProvidesBinding<MigrationsViewModel>
      implements Provider<MigrationsViewModel> {
    /**
     * The module instance passed from getBindings; get delegates the actual construction to it.
     */
    private final ServiceMigrationDataProvider module;
    /**
     * Null until attach runs, so calling get before linking would throw a NullPointerException.
     */
    private Binding<IMigrationAndServicesService> migrationAndServicesService;

    public ProvideMigrationViewModelProvidesAdapter(ServiceMigrationDataProvider module) {
      // The false argument marks the binding as unscoped, so each get builds a new
      // MigrationsViewModel; the last two strings name the source module and method for
      // diagnostics.
      super("com.base.consult.module.migration.vm.MigrationsViewModel", false, "com.base.consult.module.common.data.ServiceMigrationDataProvider", "provideMigrationViewModel");
      this.module = module;
      // The library flag keeps the graph from reporting this binding when no entry point uses it.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The returned binding may not be linked yet; the linker completes it before any get, using
      // this factory's class loader to load whatever the key refers to.
      migrationAndServicesService = (Binding<IMigrationAndServicesService>) linker.requestBinding("com.base.consult.module.common.api.IMigrationAndServicesService", ServiceMigrationDataProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only provision dependencies are reported; injectMembersBindings stays untouched because
      // the view model is built by a constructor call, not by field injection.
      getBindings.add(migrationAndServicesService);
    }

    @Override
    public MigrationsViewModel get() {
      // Resolves the service through its binding first, then hands it to the module method,
      // producing a new view model on every call.
      return module.provideMigrationViewModel(migrationAndServicesService.get());
    }
  }

  /**
   * A {@code Provides} method for ServiceMigrationDataProvider.
   *
   */
  public static final class ProvideServicesViewModelProvidesAdapter extends ProvidesBinding<ServicesViewModel>
      implements Provider<ServicesViewModel> {
    private final ServiceMigrationDataProvider module;
    /**
     * Three dependencies, requested in attach in the same order as the module method's parameters.
     */
    private Binding<Context> context;
    private Binding<IMigrationAndServicesService> migrationAndServicesService;
    private Binding<CallPreferenceManager> callPreferenceManager;

    public ProvideServicesViewModelProvidesAdapter(ServiceMigrationDataProvider module) {
      // The true argument marks the binding as singleton, so the graph caches the first result and
      // every later request, including the one made while building MigrationOrderViewModel,
      // receives that same instance.
      super("com.base.consult.module.services.vm.ServicesViewModel", true, "com.base.consult.module.common.data.ServiceMigrationDataProvider", "provideServicesViewModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ServiceMigrationDataProvider.class, getClass().getClassLoader());
      migrationAndServicesService = (Binding<IMigrationAndServicesService>) linker.requestBinding("com.base.consult.module.common.api.IMigrationAndServicesService", ServiceMigrationDataProvider.class, getClass().getClassLoader());
      callPreferenceManager = (Binding<CallPreferenceManager>) linker.requestBinding("com.base.consult.utils.CallPreferenceManager", ServiceMigrationDataProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(migrationAndServicesService);
      getBindings.add(callPreferenceManager);
    }

    @Override
    public ServicesViewModel get() {
      // Argument order must match provideServicesViewModel(context, service,
      // callPreferenceManager); the three types differ, so a swapped order would not compile.
      return module.provideServicesViewModel(context.get(), migrationAndServicesService.get(), callPreferenceManager.get());
    }
  }

  /**
   * A {@code Provides} method for ServiceMigrationDataProvider.
   *
   */
  public static final class ProvideServicesOrderViewModelProvidesAdapter extends ProvidesBinding<ServicesOrderViewModel>
      implements Provider<ServicesOrderViewModel> {
    private final ServiceMigrationDataProvider module;
    private Binding<UserViewModel> userViewModel;
    private Binding<IMigrationAndServicesService> migrationAndServicesService;
    private Binding<FeedViewModel> feedViewModel;

    public ProvideServicesOrderViewModelProvidesAdapter(ServiceMigrationDataProvider module) {
      // Unscoped, so each get yields a fresh ServicesOrderViewModel; whether the UserViewModel and
      // FeedViewModel inside it are shared depends on how their own bindings are scoped.
      super("com.base.consult.module.services.vm.ServicesOrderViewModel", false, "com.base.consult.module.common.data.ServiceMigrationDataProvider", "provideServicesOrderViewModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      userViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", ServiceMigrationDataProvider.class, getClass().getClassLoader());
      migrationAndServicesService = (Binding<IMigrationAndServicesService>) linker.requestBinding("com.base.consult.module.common.api.IMigrationAndServicesService", ServiceMigrationDataProvider.class, getClass().getClassLoader());
      feedViewModel = (Binding<FeedViewModel>) linker.requestBinding("com.base.consult.view.feed.FeedViewModel", ServiceMigrationDataProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userViewModel);
      getBindings.add(migrationAndServicesService);
      getBindings.add(feedViewModel);
    }

    @Override
    public ServicesOrderViewModel get() {
      // For one request, three lookups run in parameter order (user, service, feed) and their
      // results go straight into the module method.
      return module.provideServicesOrderViewModel(userViewModel.get(), migrationAndServicesService.get(), feedViewModel.get());
    }
  }

  /**
   * A {@code Provides} method for ServiceMigrationDataProvider.
   *
   */
  public static final class ProvideMigrationOrderViewModelProvidesAdapter extends ProvidesBinding<MigrationOrderViewModel>
      implements Provider<MigrationOrderViewModel> {
    private final ServiceMigrationDataProvider module;
    private Binding<UserViewModel> userViewModel;
    private Binding<IMigrationAndServicesService> migrationAndServicesService;
    private Binding<FeedViewModel> feedViewModel;
    /**
     * ServicesViewModel is bound as a singleton, so this field yields the shared instance rather
     * than a new one on each get.
     */
    private Binding<ServicesViewModel> servicesViewModel;

    public ProvideMigrationOrderViewModelProvidesAdapter(ServiceMigrationDataProvider module) {
      super("com.base.consult.module.migration.vm.MigrationOrderViewModel", false, "com.base.consult.module.common.data.ServiceMigrationDataProvider", "provideMigrationOrderViewModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      userViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", ServiceMigrationDataProvider.class, getClass().getClassLoader());
      migrationAndServicesService = (Binding<IMigrationAndServicesService>) linker.requestBinding("com.base.consult.module.common.api.IMigrationAndServicesService", ServiceMigrationDataProvider.class, getClass().getClassLoader());
      feedViewModel = (Binding<FeedViewModel>) linker.requestBinding("com.base.consult.view.feed.FeedViewModel", ServiceMigrationDataProvider.class, getClass().getClassLoader());
      // Requesting a key that this same module contributes works because the linker resolves keys
      // across the whole graph, whichever module supplied them.
      servicesViewModel = (Binding<ServicesViewModel>) linker.requestBinding("com.base.consult.module.services.vm.ServicesViewModel", ServiceMigrationDataProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userViewModel);
      getBindings.add(migrationAndServicesService);
      getBindings.add(feedViewModel);
      getBindings.add(servicesViewModel);
    }

    @Override
    public MigrationOrderViewModel get() {
      // Four lookups feed the module method in the order user, service, feed, services; a new
      // MigrationOrderViewModel results each time.
      return module.provideMigrationOrderViewModel(userViewModel.get(), migrationAndServicesService.get(), feedViewModel.get(), servicesViewModel.get());
    }
  }

  /**
   * A {@code Provides} method for ServiceMigrationDataProvider.
   *
   */
  public static final class ProvideMigrationApiServiceProvidesAdapter extends ProvidesBinding<IMigrationAndServicesService>
      implements Provider<IMigrationAndServicesService> {
    private final ServiceMigrationDataProvider module;
    /**
     * RestAdapter has no binding in this module, so it must come from the graph this module is
     * added to, or linking fails.
     */
    private Binding<RestAdapter> restAdapter;

    public ProvideMigrationApiServiceProvidesAdapter(ServiceMigrationDataProvider module) {
      // Unscoped: each get calls restAdapter.create again, so each consumer receives its own
      // service proxy.
      super("com.base.consult.module.common.api.IMigrationAndServicesService", false, "com.base.consult.module.common.data.ServiceMigrationDataProvider", "provideMigrationApiService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ServiceMigrationDataProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public IMigrationAndServicesService get() {
      // Each call first resolves the adapter, then asks the module to build a new service proxy
      // from it.
      return module.provideMigrationApiService(restAdapter.get());
    }
  }

  /**
   * A {@code Provides} method for ServiceMigrationDataProvider.
   *
   */
  public static final class ProvideMigrationDetailViewModelProvidesAdapter extends ProvidesBinding<MigrationDetailViewModel>
      implements Provider<MigrationDetailViewModel> {
    private final ServiceMigrationDataProvider module;
    private Binding<IMigrationAndServicesService> migrationAndServicesService;

    public ProvideMigrationDetailViewModelProvidesAdapter(ServiceMigrationDataProvider module) {
      // Unscoped like the other view model factories here; each injection site gets its own
      // MigrationDetailViewModel.
      super("com.base.consult.module.migration.vm.MigrationDetailViewModel", false, "com.base.consult.module.common.data.ServiceMigrationDataProvider", "provideMigrationDetailViewModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      migrationAndServicesService = (Binding<IMigrationAndServicesService>) linker.requestBinding("com.base.consult.module.common.api.IMigrationAndServicesService", ServiceMigrationDataProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(migrationAndServicesService);
    }

    @Override
    public MigrationDetailViewModel get() {
      // Resolves the service binding, which itself builds a new proxy, and passes that proxy to
      // the module method.
      return module.provideMigrationDetailViewModel(migrationAndServicesService.get());
    }
  }
}
