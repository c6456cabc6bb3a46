/*
 * Registers with Dagger 1 the two singleton bindings that MyMessagesProvider supplies,
 * IMyMessagesService and MyMessagesViewmodel, and lists the types this module may inject.
 * getBindings puts one ProvidesBinding per provider method into the graph under its fully
 * qualified key. During linking, each binding's attach asks the Linker for the bindings it needs
 * and getDependencies reports them; get later reads their values and calls the matching method on
 * the module instance. The view-model binding depends on the service binding, so both resolve to
 * the same service instance.
 */
package com.base.consult.module.data;

import com.base.consult.module.viewmodel.MyMessagesViewmodel;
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
public final class MyMessagesProvider$$ModuleAdapter extends ModuleAdapter<MyMessagesProvider> {
  /**
   * One members-injection key per class in the module's injects list; the "members/" prefix marks
   * each as a field-injection target rather than a provided value.
   */
  private static final String[] INJECTS = { "members/com.base.consult.module.MyMessagesModule", "members/com.base.consult.module.fragments.MyMessagesFragment", "members/com.base.consult.module.fragments.MyMessagesDetailFragment", "members/com.base.consult.module.view.MessageView", "members/com.base.consult.module.view.InteractionView", "members/com.base.consult.module.view.MessageStatusCardView", "members/com.base.consult.fragment.FeedFragment", "members/com.base.consult.module.fragments.MyMessagesNewFragment", "members/com.base.consult.module.fragments.MyMessagesAppendThreadFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public MyMessagesProvider$$ModuleAdapter() {
    // The flags mirror the module annotation: not overriding, not complete (RestAdapter and
    // FeedViewModel are bound elsewhere), and library, so bindings no injected type uses are not
    // reported.
    super(MyMessagesProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, MyMessagesProvider module) {
    map.contributeProvidesBinding("com.base.consult.module.data.IMyMessagesService", new ProvideMyMessagesServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.module.viewmodel.MyMessagesViewmodel", new ProvideMyMessagesViewmodelProvidesAdapter(module));
  }

  /**
   * Provides an instance of {@code com.base.consult.module.data.IMyMessagesService} suitable for
   * {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideMyMessagesServiceProvidesAdapter extends ProvidesBinding<IMyMessagesService>
      implements Provider<IMyMessagesService> {
    private final MyMessagesProvider module;
    /**
     * Assigned in attach; it stays null until the graph links this binding, so calling get before
     * linking would throw.
     */
    private Binding<RestAdapter> restAdapter;

    public ProvideMyMessagesServiceProvidesAdapter(MyMessagesProvider module) {
      // The true flag makes this a singleton binding, matching @Singleton on the provider method;
      // the last two arguments identify that method.
      super("com.base.consult.module.data.IMyMessagesService", true, "com.base.consult.module.data.MyMessagesProvider", "provideMyMessagesService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The returned binding may not be linked yet, which is why its value is read only in get and
      // not here.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", MyMessagesProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting RestAdapter here lets the graph check and link it before this binding is used.
      getBindings.add(restAdapter);
    }

    @Override
    public IMyMessagesService get() {
      return module.provideMyMessagesService(restAdapter.get());
    }
  }

  /**
   * Provides an instance of {@code com.base.consult.module.viewmodel.MyMessagesViewmodel} suitable
   * for {@link dagger.ObjectGraph} injection.
   */
  public static final class ProvideMyMessagesViewmodelProvidesAdapter extends ProvidesBinding<MyMessagesViewmodel>
      implements Provider<MyMessagesViewmodel> {
    private final MyMessagesProvider module;
    private Binding<FeedViewModel> feedViewModel;
    private Binding<IMyMessagesService> myMessagesService;

    public ProvideMyMessagesViewmodelProvidesAdapter(MyMessagesProvider module) {
      super("com.base.consult.module.viewmodel.MyMessagesViewmodel", true, "com.base.consult.module.data.MyMessagesProvider", "provideMyMessagesViewmodel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      feedViewModel = (Binding<FeedViewModel>) linker.requestBinding("com.base.consult.view.feed.FeedViewModel", MyMessagesProvider.class, getClass().getClassLoader());
      // This key resolves to the binding contributed by ProvideMyMessagesServiceProvidesAdapter,
      // so the view model receives the same singleton service.
      myMessagesService = (Binding<IMyMessagesService>) linker.requestBinding("com.base.consult.module.data.IMyMessagesService", MyMessagesProvider.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(feedViewModel);
      getBindings.add(myMessagesService);
    }

    @Override
    public MyMessagesViewmodel get() {
      // Because the binding is a singleton, Dagger caches the result and this call runs once per
      // graph, not once per injection.
      return module.provideMyMessagesViewmodel(feedViewModel.get(), myMessagesService.get());
    }
  }
}
