/*
 * Registers the three singleton bindings of ShopLocatorProvider with Dagger 1: IShopService,
 * ShopLocatorViewmodel and LocationViewModel. For each provider method, attach requests that
 * method's dependencies from the Linker, getDependencies reports them for validation, and get
 * calls the method with the resolved values. The service needs a RestAdapter from another module.
 * The view model needs the service binding from this one, so both share a single service instance.
 * The location binding has no graph dependencies and uses only the module's context.
 */
package com.base.consult.module.data;

import com.base.consult.location.LocationViewModel;
import com.base.consult.module.viewmodel.ShopLocatorViewmodel;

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
public final class ShopLocatorProvider$$ModuleAdapter extends ModuleAdapter<ShopLocatorProvider> {
  /**
   * Members-injection keys for the four classes in the module's injects list.
   */
  private static final String[] INJECTS = { "members/com.base.consult.module.ShopLocatorModule", "members/com.base.consult.module.fragments.ShopLocatorFragment", "members/com.base.consult.module.view.StoreInfoView", "members/com.base.consult.module.util.BaseMapFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ShopLocatorProvider$$ModuleAdapter() {
    // The flags mirror the annotation: not overriding, not complete since RestAdapter is bound
    // elsewhere, and library so unused bindings are not reported.
    super(ShopLocatorProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ShopLocatorProvider module) {
    map.contributeProvidesBinding("com.base.consult.module.data.IShopService", new ProvideShopServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.module.viewmodel.ShopLocatorViewmodel", new ProvideShopLocatorViewmodelProvidesAdapter(module));
    // Any graph holding this module gets its LocationViewModel from here, created from the context
    // passed to the module.
    map.contributeProvidesBinding("com.base.consult.location.LocationViewModel", new ProvideLocationViewModelProvidesAdapter(module));
  }

  /**
   * Provides an instance of {@code com.base.consult.module.data.IShopService} suitable for {@link
   * dagger.ObjectGraph} injection.
   */
  public static final class ProvideShopServiceProvidesAdapter extends ProvidesBinding<IShopService>
      implements Provider<IShopService> {
    private final ShopLocatorProvider module;
    /**
     * Null until attach runs during linking; get depends on it being set.
     */
    private Binding<RestAdapter> restAdapter;

    public ProvideShopServiceProvidesAdapter(ShopLocatorProvider module) {
      super("com.base.consult.module.data.IShopService", true, "com.base.consult.module.data.ShopLocatorProvider", "provideShopService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Only a key is requested here; the adapter's value is read lazily in get, after the linker
      // has resolved it.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", ShopLocatorProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public IShopService get() {
      // Singleton binding, so the created service is cached and this runs once per graph.
      return module.provideShopService(restAdapter.get());
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.module.viewmodel.ShopLocatorViewmodel} suitable
   * for {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideShopLocatorViewmodelProvidesAdapter extends ProvidesBinding<ShopLocatorViewmodel>
      implements Provider<ShopLocatorViewmodel> {
    private final ShopLocatorProvider module;
    private Binding<IShopService> shopService;

    public ProvideShopLocatorViewmodelProvidesAdapter(ShopLocatorProvider module) {
      super("com.base.consult.module.viewmodel.ShopLocatorViewmodel", true, "com.base.consult.module.data.ShopLocatorProvider", "provideShopLocatorViewmodel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves to ProvideShopServiceProvidesAdapter in this same module, so the view model
      // shares the singleton service.
      shopService = (Binding<IShopService>) linker.requestBinding("com.base.consult.module.data.IShopService", ShopLocatorProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(shopService);
    }

    @Override
    public ShopLocatorViewmodel get() {
      // Runs once per graph because the binding is a singleton; the service is resolved first
      // through its own binding.
      return module.provideShopLocatorViewmodel(shopService.get());
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.location.LocationViewModel} suitable for {@link
   * dagger.ObjectGraph} injection.
   */
  public static final class ProvideLocationViewModelProvidesAdapter extends ProvidesBinding<LocationViewModel>
      implements Provider<LocationViewModel> {
    private final ShopLocatorProvider module;

    public ProvideLocationViewModelProvidesAdapter(ShopLocatorProvider module) {
      super("com.base.consult.location.LocationViewModel", true, "com.base.consult.module.data.ShopLocatorProvider", "provideLocationViewModel");
      this.module = module;
      setLibrary(true);
    }

    /**
     * No attach or getDependencies override is needed, because provideLocationViewModel takes no
     * parameters and reads the context from the module instance.
     */
    @Override
    public LocationViewModel get() {
      return module.provideLocationViewModel();
    }
  }
}
