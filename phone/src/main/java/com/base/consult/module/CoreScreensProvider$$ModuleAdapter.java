/*
 * Describes CoreScreensProvider to the Dagger 1 runtime: the classes it injects, with no static
 * injections, includes or bindings.
 */
package com.base.consult.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

@SuppressWarnings("ALL")
public final class CoreScreensProvider$$ModuleAdapter extends ModuleAdapter<CoreScreensProvider> {
  private static final String[] INJECTS = { "members/com.base.consult.activity.DashboardActivity", "members/com.base.consult.fragment.FeedFragment", "members/com.base.consult.view.feed.FeedView", "members/com.base.consult.view.consult.ConsultView", "members/com.base.consult.view.drawer.BaseConsultDrawerMenu", "members/com.base.consult.login.view.LoginFragment", "members/com.base.consult.module.LoginModule", "members/com.base.consult.module.LogoutModule", "members/com.base.consult.core.model.service.WearableDataReceiver", "members/com.base.consult.fragment.SettingsFragment", "members/com.base.consult.module.search.fragment.SearchResultFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public CoreScreensProvider$$ModuleAdapter() {
    // The flags in order are overrides false, complete true and library true, matching the @Module
    // annotation.
    super(CoreScreensProvider.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, CoreScreensProvider module) {
  }
}
