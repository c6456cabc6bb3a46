/*
 * Registers PushProvider's two provider methods with a Dagger 1 object graph under string keys
 * equal to the fully qualified class names. getBindings contributes one binding per method. The
 * PushViewModel binding resolves its four dependencies through the Linker in attach, reports them
 * in getDependencies, and passes their current values to the module in get. attach must run before
 * get, or the dependency fields are still null. The NotificationViewModel binding has no
 * dependencies and calls the module directly.
 */
package com.base.consult.push.model;

import com.base.consult.navigation.RouteManager;
import com.base.consult.user.UserViewModel;
import com.base.consult.view.feed.FeedViewModel;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for PushProvider.
 */
public final class PushProvider$$ModuleAdapter extends ModuleAdapter<PushProvider> {
  /**
   * Mirrors the module's injects list, each class prefixed with "members/" to mark a
   * members-injection key.
   */
  private static final String[] INJECTS = {
      "members/com.base.consult.push.PushModule",
      "members/com.base.consult.push.model.PushViewModel",
      "members/com.base.consult.push.model.ParseBroadcastReceiver",
      "members/com.base.consult.push.view.ActivatePushesCardView",
      "members/com.base.consult.push.view.SettingsCardView",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public PushProvider$$ModuleAdapter() {
    // The arguments are: no static injections, overrides false, no includes, complete false and
    // library true, matching the @Module annotation on PushProvider.
    super(PushProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, PushProvider module) {
    // These keys must equal the keys that other bindings request, such as the
    // NotificationViewModel key requested in attach below.
    map.contributeProvidesBinding("com.base.consult.push.model.PushViewModel", new ProvidePushViewModelProvidesAdapter(module));
    map.contributeProvidesBinding("com.base.consult.push.model.NotificationViewModel", new ProvideNotificationViewModelProvidesAdapter(module));
  }

  /**
   * A {@code @Provides @Singleton} method from {@link com.base.consult.push.model.PushProvider}.
   */
  public static final class ProvidePushViewModelProvidesAdapter extends ProvidesBinding<PushViewModel>
      implements Provider<PushViewModel> {
    private final PushProvider module;
    private Binding<RouteManager> routeManager;
    private Binding<FeedViewModel> feedViewModel;
    private Binding<NotificationViewModel> notificationViewModel;
    private Binding<UserViewModel> userViewModel;

    public ProvidePushViewModelProvidesAdapter(PushProvider module) {
      // The true argument marks the binding as a singleton, so the graph keeps the first
      // PushViewModel it gets. The module and method names are used to describe the binding.
      super("com.base.consult.push.model.PushViewModel", true, "com.base.consult.push.model.PushProvider", "providePushViewModel");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Each request is keyed by class name, with PushProvider as the requester. A key no module
      // provides is left for the linker to report, since this module is declared incomplete.
      routeManager = (Binding<RouteManager>) linker.requestBinding("com.base.consult.navigation.RouteManager", PushProvider.class, getClass().getClassLoader());
      feedViewModel = (Binding<FeedViewModel>) linker.requestBinding("com.base.consult.view.feed.FeedViewModel", PushProvider.class, getClass().getClassLoader());
      notificationViewModel = (Binding<NotificationViewModel>) linker.requestBinding("com.base.consult.push.model.NotificationViewModel", PushProvider.class, getClass().getClassLoader());
      userViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", PushProvider.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(routeManager);
      getBindings.add(feedViewModel);
      getBindings.add(notificationViewModel);
      getBindings.add(userViewModel);
    }

    /**
     * Reads each dependency at call time, in the same order as the parameters of
     * providePushViewModel.
     */
    @Override public PushViewModel get() {
      return module.providePushViewModel(routeManager.get(), feedViewModel.get(), notificationViewModel.get(), userViewModel.get());
    }
  }

  /**
   * A {@code @Provides @Singleton} method from {@link com.base.consult.push.model.PushProvider}.
   */
  public static final class ProvideNotificationViewModelProvidesAdapter extends ProvidesBinding<NotificationViewModel>
      implements Provider<NotificationViewModel> {
    private final PushProvider module;

    public ProvideNotificationViewModelProvidesAdapter(PushProvider module) {
      super("com.base.consult.push.model.NotificationViewModel", true, "com.base.consult.push.model.PushProvider", "provideNotificationViewModel");
      this.module = module;
      setLibrary(true);
    }

    /**
     * No attach override is needed because provideNotificationViewModel takes no parameters.
     */
    @Override public NotificationViewModel get() {
      return module.provideNotificationViewModel();
    }
  }
}
