/*
 * Injects a ServicesAndMigrationModule's fields through Dagger's runtime binding API. attach looks
 * up the two Lazy view-model bindings and the AbstractModule members binding from the Linker, and
 * getDependencies reports all three as member-injection dependencies. injectMembers then copies
 * the Lazy handles into the module's fields and passes the same object to the parent-class
 * binding. attach must run before injectMembers, because the binding fields are null until it
 * does.
 */
package com.base.consult.module;

import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.user.UserViewModel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ServicesAndMigrationModule$$InjectAdapter extends Binding<ServicesAndMigrationModule> implements MembersInjector<ServicesAndMigrationModule> {
  private Binding<Lazy<UserViewModel>> userViewModel;
  private Binding<Lazy<ServicesViewModel>> mServicesViewModel;
  private Binding<AbstractModule> supertype;

  public ServicesAndMigrationModule$$InjectAdapter() {
    // A null provide key with a members key means this binding only fills fields and never
    // constructs instances; false marks it as not a singleton.
    super(null, "members/com.base.consult.module.ServicesAndMigrationModule", false, ServicesAndMigrationModule.class);
  }

  @Override
  public void attach(Linker linker) {
    userViewModel = (Binding<Lazy<UserViewModel>>) linker.requestBinding("dagger.Lazy<com.base.consult.user.UserViewModel>", ServicesAndMigrationModule.class, getClass().getClassLoader());
    mServicesViewModel = (Binding<Lazy<ServicesViewModel>>) linker.requestBinding("dagger.Lazy<com.base.consult.module.services.vm.ServicesViewModel>", ServicesAndMigrationModule.class, getClass().getClassLoader());
    // mustHaveInjections is false, so the request succeeds even if AbstractModule declares no
    // injected fields.
    supertype = (Binding<AbstractModule>) linker.requestBinding("members/com.base.consult.module.AbstractModule", ServicesAndMigrationModule.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userViewModel);
    injectMembersBindings.add(mServicesViewModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ServicesAndMigrationModule object) {
    // Stores the Lazy handle itself, so the view model is only created when the module first calls
    // get() on it.
    object.userViewModel = userViewModel.get();
    object.mServicesViewModel = mServicesViewModel.get();
    // Parent-class fields are filled after this class's own fields.
    supertype.injectMembers(object);
  }

}
