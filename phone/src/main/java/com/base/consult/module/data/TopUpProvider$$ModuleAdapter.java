/*
 * A Dagger module adapter for TopUpProvider. It lists the three classes whose members the module
 * may inject and registers one binding, for ITopupService. That binding asks the linker for
 * RestAdapter in attach and reports it as a dependency. On get it calls provideTopupService with
 * the resolved adapter.
 */
package com.base.consult.module.data;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;

@SuppressWarnings("ALL")
public final class TopUpProvider$$ModuleAdapter extends ModuleAdapter<TopUpProvider> {
  private static final String[] INJECTS = { "members/com.base.consult.topup.request.view.RequestTopupFragment", "members/com.base.consult.topup.request.presenter.RequestTopupPresenter", "members/com.base.consult.module.view.TopupHeaderVariableView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public TopUpProvider$$ModuleAdapter() {
    // The flags are overrides false, complete false and library true, matching the @Module
    // attributes.
    super(TopUpProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, TopUpProvider module) {
    // Keyed by the interface's full class name, the key that injection points for ITopupService
    // look up.
    map.contributeProvidesBinding("com.base.consult.module.data.ITopupService", new ProvideTopupServiceProvidesAdapter(module));
  }

  /**
   * Provides an instance of {@code com.base.consult.module.data.ITopupService} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideTopupServiceProvidesAdapter extends ProvidesBinding<ITopupService>
      implements Provider<ITopupService> {
    private final TopUpProvider module;
    private Binding<RestAdapter> restAdapter;

    public ProvideTopupServiceProvidesAdapter(TopUpProvider module) {
      // The true argument marks the binding as singleton, matching @Singleton on
      // provideTopupService.
      super("com.base.consult.module.data.ITopupService", true, "com.base.consult.module.data.TopUpProvider", "provideTopupService");
      this.module = module;
      // Library mode keeps an unused binding from being reported as an error.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Resolved during linking; get dereferences this field, so get must not run before attach.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", TopUpProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing RestAdapter lets the graph check and link it before this binding is used.
      getBindings.add(restAdapter);
    }

    @Override
    public ITopupService get() {
      return module.provideTopupService(restAdapter.get());
    }
  }
}
