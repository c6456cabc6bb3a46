package com.base.consult.module.migration.fragment;

import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.migration.vm.MigrationsViewModel;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.navigation.RouteManager;
import com.base.consult.user.UserViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<T>} implementation which satisfies JIT injections of
 * {@code MigrationOverViewFragment}, as well as Dependency Injection of its dependencies.
 * 
 * This class is an implementation detail of the {@code ObjectGraph} mechanism, and should
 * never be referenced in application code.
 */
public final class MigrationOverViewFragment$$InjectAdapter extends Binding<MigrationOverViewFragment>
                                                            implements Provider<MigrationOverViewFragment>,
                                                                       MembersInjector<MigrationOverViewFragment> {
  /**
   * These stay null until attach runs, so get and injectMembers only work after linking.
   */
  private Binding<MigrationsViewModel> mMigrationViewModel;
  private Binding<UserViewModel> mUserViewModel;
  private Binding<ServicesViewModel> mServicesViewModel;
  private Binding<RouteManager> mRouteManager;
  private Binding<ConsultFragment> supertype;

  public MigrationOverViewFragment$$InjectAdapter() {
    // The first key provides new instances and the "members/" key injects fields into existing
    // ones. false means no single shared instance is kept.
    super("com.base.consult.module.migration.fragment.MigrationOverViewFragment", "members/com.base.consult.module.migration.fragment.MigrationOverViewFragment", false, MigrationOverViewFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mMigrationViewModel = (Binding<MigrationsViewModel>) linker.requestBinding("com.base.consult.module.migration.vm.MigrationsViewModel", MigrationOverViewFragment.class, getClass().getClassLoader());
    mUserViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", MigrationOverViewFragment.class, getClass().getClassLoader());
    mServicesViewModel = (Binding<ServicesViewModel>) linker.requestBinding("com.base.consult.module.services.vm.ServicesViewModel", MigrationOverViewFragment.class, getClass().getClassLoader());
    mRouteManager = (Binding<RouteManager>) linker.requestBinding("com.base.consult.navigation.RouteManager", MigrationOverViewFragment.class, getClass().getClassLoader());
    // The superclass fields come from the ConsultFragment members binding. The flags let
    // ConsultFragment have no injectable fields of its own.
    supertype = (Binding<ConsultFragment>) linker.requestBinding("members/com.base.consult.fragment.ConsultFragment", MigrationOverViewFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings for the injectable dependencies of the given injectable.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members set, because only fields are injected and the
    // constructor takes no arguments.
    injectMembersBindings.add(mMigrationViewModel);
    injectMembersBindings.add(mUserViewModel);
    injectMembersBindings.add(mServicesViewModel);
    injectMembersBindings.add(mRouteManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used by the JIT to provide a fully injected instance of {@code MigrationOverViewFragment}.
   */
  @Override
  public MigrationOverViewFragment get() {
    MigrationOverViewFragment result = new MigrationOverViewFragment();
    // Built with the no-argument constructor, then filled exactly as an existing fragment would
    // be.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, 
   * satisfying their dependencies.
   */
  @Override
  public void injectMembers(MigrationOverViewFragment object) {
    object.mMigrationViewModel = mMigrationViewModel.get();
    object.mUserViewModel = mUserViewModel.get();
    object.mServicesViewModel = mServicesViewModel.get();
    object.mRouteManager = mRouteManager.get();
    // Superclass fields are injected last, after this class's own four fields.
    supertype.injectMembers(object);
  }

}
