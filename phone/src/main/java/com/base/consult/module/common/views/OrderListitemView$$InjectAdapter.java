package com.base.consult.module.common.views;

import com.base.consult.user.UserViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class for Dagger to access the fields and methods of the OrderListitemView class.
 */
public final class OrderListitemView$$InjectAdapter extends Binding<OrderListitemView> implements MembersInjector<OrderListitemView> {
  private Binding<UserViewModel> userViewModel;

  public OrderListitemView$$InjectAdapter() {
    // Has no provide key, so this binding only injects members into an existing view and never
    // constructs one.
    super(null, "members/com.base.consult.module.common.views.OrderListitemView", false, OrderListitemView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The binding is requested on behalf of OrderListitemView, so a missing UserViewModel binding
    // is reported against it.
    userViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", OrderListitemView.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as a members dependency because it is only used for field injection.
    injectMembersBindings.add(userViewModel);
  }

  /**
   * Injects any member fields on the given object that have been requested
   * by this binding's dependencies.
   */
  @Override
  public void injectMembers(OrderListitemView object) {
    // attach() must have run first, or userViewModel is still null here.
    object.userViewModel = userViewModel.get();
  }

}
