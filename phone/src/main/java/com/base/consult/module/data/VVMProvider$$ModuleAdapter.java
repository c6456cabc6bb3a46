/*
 * Registers the single VvmViewmodel binding of VVMProvider with Dagger 1 and declares VVMModule as
 * its only members-injection target. During linking, the binding's attach requests FeedViewModel
 * from the graph, and getDependencies reports it so that binding is linked first. get then passes
 * the resolved value to provideVvmViewmodel on the module instance.
 */
package com.base.consult.module.data;

import com.base.consult.module.viewmodel.VvmViewmodel;
import com.base.consult.view.feed.FeedViewModel;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and the entry point for fetching bindings.
 */
public final class VVMProvider$$ModuleAdapter extends ModuleAdapter<VVMProvider> {
  private static final String[] INJECTS = { "members/com.base.consult.module.VVMModule", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public VVMProvider$$ModuleAdapter() {
    // Not overriding, not complete (FeedViewModel comes from the ViewModelProviderModule graph),
    // and a library module.
    super(VVMProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, VVMProvider module) {
    map.contributeProvidesBinding("com.base.consult.module.viewmodel.VvmViewmodel", new ProvideVvmViewmodelProvidesAdapter(module));
  }

  /**
   * Provides an instance of {@code com.base.consult.module.viewmodel.VvmViewmodel} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideVvmViewmodelProvidesAdapter extends ProvidesBinding<VvmViewmodel>
      implements Provider<VvmViewmodel> {
    private final VVMProvider module;
    private Binding<FeedViewModel> feedViewModel;

    public ProvideVvmViewmodelProvidesAdapter(VVMProvider module) {
      // The true flag makes the binding a singleton, matching @Singleton on provideVvmViewmodel.
      super("com.base.consult.module.viewmodel.VvmViewmodel", true, "com.base.consult.module.data.VVMProvider", "provideVvmViewmodel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      feedViewModel = (Binding<FeedViewModel>) linker.requestBinding("com.base.consult.view.feed.FeedViewModel", VVMProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(feedViewModel);
    }

    @Override
    public VvmViewmodel get() {
      // Cached after the first call because the binding is a singleton, so one VvmViewmodel exists
      // per graph.
      return module.provideVvmViewmodel(feedViewModel.get());
    }
  }
}
