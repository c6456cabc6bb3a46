package com.base.consult.data.dagger.providers;

import android.content.Context;

import com.base.consult.core.model.provider.DataProvider;
import com.base.consult.data.api.CachingInterceptor;
import com.base.consult.data.api.ICoreService;
import com.base.consult.data.dataguard.DataGuardViewmodel;
import com.base.consult.data.updater.CoreUpdater;
import com.base.consult.module.ModuleManager;
import com.base.consult.navigation.RouteManager;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.CallPreferenceManager;
import com.base.consult.view.consult.ConsultViewModel;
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
 * A manager of modules and the entry point for fetching bindings.
 */
public final class ViewModelProviderModule$$ModuleAdapter extends ModuleAdapter<ViewModelProviderModule> {
  private static final String[] INJECTS = { "members/com.base.consult.module.ModuleManager", "members/com.base.consult.user.UserViewModel", "members/com.base.consult.core.model.provider.DataProvider", "members/com.base.consult.view.feed.FeedViewModel", "members/com.base.consult.view.consult.ConsultViewModel", "members/com.base.consult.navigation.RouteManager", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ViewModelProviderModule$$ModuleAdapter() {
    super(ViewModelProviderModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ViewModelProviderModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.module.ModuleManager", new ProvideModuleManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.data.api.CachingInterceptor", new ProvideCachingInterceptorProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.RestAdapter", new ProvideRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.data.api.ICoreService", new ProvideCoreServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.view.feed.FeedViewModel", new ProvideFeedViewModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.view.consult.ConsultViewModel", new ProvideConsultViewModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.data.dataguard.DataGuardViewmodel", new ProvideDataGuardViewmodelProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.user.UserViewModel", new ProvideUserViewModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.navigation.RouteManager", new ProvideRouteManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.core.model.provider.DataProvider", new ProvideDataProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.data.updater.CoreUpdater", new ProvideCoreUpdaterProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.utils.CallPreferenceManager", new ProvideCallPreferenceManagerProvidesAdapter(module));
  }

  /**
   * Provides an instance of {@code android.content.Context} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final ViewModelProviderModule module;

    public ProvideContextProvidesAdapter(ViewModelProviderModule module) {
      super("android.content.Context", false, "com.base.consult.data.dagger.providers.ViewModelProviderModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.module.ModuleManager} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideModuleManagerProvidesAdapter extends ProvidesBinding<ModuleManager>
      implements Provider<ModuleManager> {
    private final ViewModelProviderModule module;
    private Binding<Context> context;

    public ProvideModuleManagerProvidesAdapter(ViewModelProviderModule module) {
      super("com.base.consult.module.ModuleManager", true, "com.base.consult.data.dagger.providers.ViewModelProviderModule", "provideModuleManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ViewModelProviderModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public ModuleManager get() {
      return module.provideModuleManager(context.get());
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.data.api.CachingInterceptor} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideCachingInterceptorProvidesAdapter extends ProvidesBinding<CachingInterceptor>
      implements Provider<CachingInterceptor> {
    private final ViewModelProviderModule module;
    private Binding<Context> context;

    public ProvideCachingInterceptorProvidesAdapter(ViewModelProviderModule module) {
      super("com.base.consult.data.api.CachingInterceptor", true, "com.base.consult.data.dagger.providers.ViewModelProviderModule", "provideCachingInterceptor");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ViewModelProviderModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public CachingInterceptor get() {
      return module.provideCachingInterceptor(context.get());
    }
  }

  /**
   * Provides an instance of {@code retrofit.RestAdapter} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter>
      implements Provider<RestAdapter> {
    private final ViewModelProviderModule module;
    private Binding<Context> context;
    private Binding<CachingInterceptor> cachingInterceptor;

    public ProvideRestAdapterProvidesAdapter(ViewModelProviderModule module) {
      super("retrofit.RestAdapter", true, "com.base.consult.data.dagger.providers.ViewModelProviderModule", "provideRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ViewModelProviderModule.class, getClass().getClassLoader());
      cachingInterceptor = (Binding<CachingInterceptor>) linker.requestBinding("com.base.consult.data.api.CachingInterceptor", ViewModelProviderModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(cachingInterceptor);
    }

    @Override
    public RestAdapter get() {
      return module.provideRestAdapter(context.get(), cachingInterceptor.get());
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.data.api.ICoreService} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideCoreServiceProvidesAdapter extends ProvidesBinding<ICoreService>
      implements Provider<ICoreService> {
    private final ViewModelProviderModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideCoreServiceProvidesAdapter(ViewModelProviderModule module) {
      super("com.base.consult.data.api.ICoreService", true, "com.base.consult.data.dagger.providers.ViewModelProviderModule", "provideCoreService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ViewModelProviderModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public ICoreService get() {
      return module.provideCoreService(restAdapter.get());
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.view.feed.FeedViewModel} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideFeedViewModelProvidesAdapter extends ProvidesBinding<FeedViewModel>
      implements Provider<FeedViewModel> {
    private final ViewModelProviderModule module;
    private Binding<ModuleManager> moduleManager;

    public ProvideFeedViewModelProvidesAdapter(ViewModelProviderModule module) {
      super("com.base.consult.view.feed.FeedViewModel", true, "com.base.consult.data.dagger.providers.ViewModelProviderModule", "provideFeedViewModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      moduleManager = (Binding<ModuleManager>) linker.requestBinding("com.base.consult.module.ModuleManager", ViewModelProviderModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(moduleManager);
    }

    @Override
    public FeedViewModel get() {
      return module.provideFeedViewModel(moduleManager.get());
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.view.consult.ConsultViewModel} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideConsultViewModelProvidesAdapter extends ProvidesBinding<ConsultViewModel>
      implements Provider<ConsultViewModel> {
    private final ViewModelProviderModule module;
    private Binding<ICoreService> service;

    public ProvideConsultViewModelProvidesAdapter(ViewModelProviderModule module) {
      super("com.base.consult.view.consult.ConsultViewModel", true, "com.base.consult.data.dagger.providers.ViewModelProviderModule", "provideConsultViewModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      service = (Binding<ICoreService>) linker.requestBinding("com.base.consult.data.api.ICoreService", ViewModelProviderModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
    }

    @Override
    public ConsultViewModel get() {
      return module.provideConsultViewModel(service.get());
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.data.dataguard.DataGuardViewmodel} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideDataGuardViewmodelProvidesAdapter extends ProvidesBinding<DataGuardViewmodel>
      implements Provider<DataGuardViewmodel> {
    private final ViewModelProviderModule module;
    private Binding<ICoreService> service;

    public ProvideDataGuardViewmodelProvidesAdapter(ViewModelProviderModule module) {
      super("com.base.consult.data.dataguard.DataGuardViewmodel", true, "com.base.consult.data.dagger.providers.ViewModelProviderModule", "provideDataGuardViewmodel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      service = (Binding<ICoreService>) linker.requestBinding("com.base.consult.data.api.ICoreService", ViewModelProviderModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(service);
    }

    @Override
    public DataGuardViewmodel get() {
      return module.provideDataGuardViewmodel(service.get());
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.user.UserViewModel} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideUserViewModelProvidesAdapter extends ProvidesBinding<UserViewModel>
      implements Provider<UserViewModel> {
    private final ViewModelProviderModule module;
    private Binding<Context> context;
    private Binding<ICoreService> service;
    private Binding<ModuleManager> moduleManager;
    private Binding<FeedViewModel> feedViewModel;
    private Binding<ConsultViewModel> consultViewModel;
    private Binding<CachingInterceptor> cachingInterceptor;

    public ProvideUserViewModelProvidesAdapter(ViewModelProviderModule module) {
      super("com.base.consult.user.UserViewModel", true, "com.base.consult.data.dagger.providers.ViewModelProviderModule", "provideUserViewModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ViewModelProviderModule.class, getClass().getClassLoader());
      service = (Binding<ICoreService>) linker.requestBinding("com.base.consult.data.api.ICoreService", ViewModelProviderModule.class, getClass().getClassLoader());
      moduleManager = (Binding<ModuleManager>) linker.requestBinding("com.base.consult.module.ModuleManager", ViewModelProviderModule.class, getClass().getClassLoader());
      feedViewModel = (Binding<FeedViewModel>) linker.requestBinding("com.base.consult.view.feed.FeedViewModel", ViewModelProviderModule.class, getClass().getClassLoader());
      consultViewModel = (Binding<ConsultViewModel>) linker.requestBinding("com.base.consult.view.consult.ConsultViewModel", ViewModelProviderModule.class, getClass().getClassLoader());
      cachingInterceptor = (Binding<CachingInterceptor>) linker.requestBinding("com.base.consult.data.api.CachingInterceptor", ViewModelProviderModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(service);
      getBindings.add(moduleManager);
      getBindings.add(feedViewModel);
      getBindings.add(consultViewModel);
      getBindings.add(cachingInterceptor);
    }

    @Override
    public UserViewModel get() {
      return module.provideUserViewModel(context.get(), service.get(), moduleManager.get(), feedViewModel.get(), consultViewModel.get(), cachingInterceptor.get());
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.navigation.RouteManager} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideRouteManagerProvidesAdapter extends ProvidesBinding<RouteManager>
      implements Provider<RouteManager> {
    private final ViewModelProviderModule module;
    private Binding<Context> context;
    private Binding<ModuleManager> moduleManager;

    public ProvideRouteManagerProvidesAdapter(ViewModelProviderModule module) {
      super("com.base.consult.navigation.RouteManager", true, "com.base.consult.data.dagger.providers.ViewModelProviderModule", "provideRouteManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ViewModelProviderModule.class, getClass().getClassLoader());
      moduleManager = (Binding<ModuleManager>) linker.requestBinding("com.base.consult.module.ModuleManager", ViewModelProviderModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(moduleManager);
    }

    @Override
    public RouteManager get() {
      return module.provideRouteManager(context.get(), moduleManager.get());
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.core.model.provider.DataProvider} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideDataProviderProvidesAdapter extends ProvidesBinding<DataProvider>
      implements Provider<DataProvider> {
    private final ViewModelProviderModule module;
    private Binding<UserViewModel> userViewModel;
    private Binding<ConsultViewModel> consultViewModel;
    private Binding<DataGuardViewmodel> dataGuardViewmodel;
    private Binding<ModuleManager> moduleManager;

    public ProvideDataProviderProvidesAdapter(ViewModelProviderModule module) {
      super("com.base.consult.core.model.provider.DataProvider", true, "com.base.consult.data.dagger.providers.ViewModelProviderModule", "provideDataProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      userViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", ViewModelProviderModule.class, getClass().getClassLoader());
      consultViewModel = (Binding<ConsultViewModel>) linker.requestBinding("com.base.consult.view.consult.ConsultViewModel", ViewModelProviderModule.class, getClass().getClassLoader());
      dataGuardViewmodel = (Binding<DataGuardViewmodel>) linker.requestBinding("com.base.consult.data.dataguard.DataGuardViewmodel", ViewModelProviderModule.class, getClass().getClassLoader());
      moduleManager = (Binding<ModuleManager>) linker.requestBinding("com.base.consult.module.ModuleManager", ViewModelProviderModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userViewModel);
      getBindings.add(consultViewModel);
      getBindings.add(dataGuardViewmodel);
      getBindings.add(moduleManager);
    }

    @Override
    public DataProvider get() {
      return module.provideDataProvider(userViewModel.get(), consultViewModel.get(), dataGuardViewmodel.get(), moduleManager.get());
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.data.updater.CoreUpdater} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideCoreUpdaterProvidesAdapter extends ProvidesBinding<CoreUpdater>
      implements Provider<CoreUpdater> {
    private final ViewModelProviderModule module;
    private Binding<DataProvider> dataProvider;
    private Binding<UserViewModel> userViewModel;

    public ProvideCoreUpdaterProvidesAdapter(ViewModelProviderModule module) {
      super("com.base.consult.data.updater.CoreUpdater", true, "com.base.consult.data.dagger.providers.ViewModelProviderModule", "provideCoreUpdater");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      dataProvider = (Binding<DataProvider>) linker.requestBinding("com.base.consult.core.model.provider.DataProvider", ViewModelProviderModule.class, getClass().getClassLoader());
      userViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", ViewModelProviderModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(dataProvider);
      getBindings.add(userViewModel);
    }

    @Override
    public CoreUpdater get() {
      return module.provideCoreUpdater(dataProvider.get(), userViewModel.get());
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.utils.CallPreferenceManager} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideCallPreferenceManagerProvidesAdapter extends ProvidesBinding<CallPreferenceManager>
      implements Provider<CallPreferenceManager> {
    private final ViewModelProviderModule module;
    private Binding<Context> context;

    public ProvideCallPreferenceManagerProvidesAdapter(ViewModelProviderModule module) {
      super("com.base.consult.utils.CallPreferenceManager", true, "com.base.consult.data.dagger.providers.ViewModelProviderModule", "provideCallPreferenceManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ViewModelProviderModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public CallPreferenceManager get() {
      return module.provideCallPreferenceManager(context.get());
    }
  }
}
