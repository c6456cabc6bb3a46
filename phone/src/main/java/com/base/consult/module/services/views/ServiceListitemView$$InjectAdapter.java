/*
 * Dagger members-injection binding for ServiceListitemView. attach resolves the UserViewModel
 * binding by key through the Linker, getDependencies reports it, and injectMembers copies its
 * current value into the view's field. attach must run before injectMembers, or the field binding
 * is still null.
 */
package com.base.consult.module.services.views;

import com.base.consult.user.UserViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ServiceListitemView$$InjectAdapter extends Binding<ServiceListitemView> implements MembersInjector<ServiceListitemView> {
  private Binding<UserViewModel> userViewModel;

  public ServiceListitemView$$InjectAdapter() {
    // A null provide key paired with the members key marks this binding as one that only fills the
    // fields of existing views and never constructs them.
    super(null, "members/com.base.consult.module.services.views.ServiceListitemView", false, ServiceListitemView.class);
  }

  @Override
  public void attach(Linker linker) {
    userViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", ServiceListitemView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userViewModel);
  }

  @Override
  public void injectMembers(ServiceListitemView object) {
    object.userViewModel = userViewModel.get();
  }
}
