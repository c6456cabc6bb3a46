/*
 * Fills the two injected fields of MessageView for Dagger's object graph: attach looks up the
 * bindings for RouteManager and MyMessagesViewmodel, getDependencies reports them to the linker,
 * and injectMembers copies each binding's instance into the view.
 */
package com.base.consult.module.view;

import com.base.consult.module.viewmodel.MyMessagesViewmodel;
import com.base.consult.navigation.RouteManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MessageView$$InjectAdapter extends Binding<MessageView> implements MembersInjector<MessageView> {
  private Binding<RouteManager> mRouteManager;
  private Binding<MyMessagesViewmodel> mMyMessagesViewmodel;

  public MessageView$$InjectAdapter() {
    // The null provide key and the "members/" key make this binding inject fields only; it never
    // constructs a MessageView, and false marks it as not a singleton.
    super(null, "members/com.base.consult.module.view.MessageView", false, MessageView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mRouteManager = (Binding<RouteManager>) linker.requestBinding("com.base.consult.navigation.RouteManager", MessageView.class, getClass().getClassLoader());
    mMyMessagesViewmodel = (Binding<MyMessagesViewmodel>) linker.requestBinding("com.base.consult.module.viewmodel.MyMessagesViewmodel", MessageView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mRouteManager);
    injectMembersBindings.add(mMyMessagesViewmodel);
  }

  @Override
  public void injectMembers(MessageView object) {
    // attach must have run first, or both binding fields are still null here.
    object.mRouteManager = mRouteManager.get();
    object.mMyMessagesViewmodel = mMyMessagesViewmodel.get();
  }
}
