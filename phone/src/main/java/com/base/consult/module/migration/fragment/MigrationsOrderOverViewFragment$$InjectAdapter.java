/*
 * Supplies MigrationsOrderOverViewFragment instances and fills their injected fields for the
 * Dagger object graph. The linker first calls attach to look up one binding per injected field,
 * plus a members binding for ConsultFragment. getDependencies then reports those bindings. After
 * that, get or injectMembers can read values from them, so attach must run before either of these.
 */
package com.base.consult.module.migration.fragment;

import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.migration.vm.MigrationOrderViewModel;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.user.UserViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MigrationsOrderOverViewFragment$$InjectAdapter extends Binding<com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment> implements Provider<com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment>, MembersInjector<com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment> {
  private Binding<MigrationOrderViewModel> mMigrationOrderViewModel;
  private Binding<ServicesViewModel> mServicesViewModel;
  private Binding<UserViewModel> userViewModel;
  private Binding<ConsultFragment> supertype;

  public MigrationsOrderOverViewFragment$$InjectAdapter() {
    // The first key is used when the fragment is asked for directly, and the "members/" key when
    // only field injection is asked for. The false flag means each get call builds a new fragment
    // rather than reusing one.
    super("com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment", "members/com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment", false, com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each field binding is looked up by the fully qualified class name of its type, with the
    // fragment class passed as the type that needs it.
    mMigrationOrderViewModel = (Binding<MigrationOrderViewModel>) linker.requestBinding("com.base.consult.module.migration.vm.MigrationOrderViewModel", com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment.class, getClass().getClassLoader());
    mServicesViewModel = (Binding<ServicesViewModel>) linker.requestBinding("com.base.consult.module.services.vm.ServicesViewModel", com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment.class, getClass().getClassLoader());
    userViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment.class, getClass().getClassLoader());
    // This asks for the members binding of the superclass, so that ConsultFragment's own injected
    // fields are filled by its adapter.
    supertype = (Binding<ConsultFragment>) linker.requestBinding("members/com.base.consult.fragment.ConsultFragment", com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set and none into the get set, because the fragment is built
    // with its no-argument constructor and needs nothing at construction time.
    injectMembersBindings.add(mMigrationOrderViewModel);
    injectMembersBindings.add(mServicesViewModel);
    injectMembersBindings.add(userViewModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment get() {
    com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment result = new com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment object) {
    // These assignments need the three fields to be visible from this package, which is why the
    // fragment declares them protected. The superclass fields are filled afterwards.
    object.mMigrationOrderViewModel = mMigrationOrderViewModel.get();
    object.mServicesViewModel = mServicesViewModel.get();
    object.userViewModel = userViewModel.get();
    supertype.injectMembers(object);
  }
}
