/*
 * Member-injection binding for MyMessagesModule that fills two lazy fields, the messages view
 * model and the call preference manager, then the fields inherited from AbstractModule. attach
 * must run first to obtain the three bindings from the Linker. getDependencies reports all three
 * as members-injection dependencies, and injectMembers assigns the subclass fields in declaration
 * order before delegating to the parent binding.
 */
package com.base.consult.module;

import com.base.consult.module.viewmodel.MyMessagesViewmodel;
import com.base.consult.utils.CallPreferenceManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MyMessagesModule$$InjectAdapter extends Binding<MyMessagesModule> implements MembersInjector<MyMessagesModule> {
  private Binding<Lazy<MyMessagesViewmodel>> mMyMessagesViewmodel;
  private Binding<Lazy<CallPreferenceManager>> mCallPreferenceManager;
  private Binding<AbstractModule> supertype;

  public MyMessagesModule$$InjectAdapter() {
    // Null provide key and no singleton: it only injects instances created elsewhere.
    super(null, "members/com.base.consult.module.MyMessagesModule", false, MyMessagesModule.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mMyMessagesViewmodel = (Binding<Lazy<MyMessagesViewmodel>>) linker.requestBinding("dagger.Lazy<com.base.consult.module.viewmodel.MyMessagesViewmodel>", MyMessagesModule.class, getClass().getClassLoader());
    mCallPreferenceManager = (Binding<Lazy<CallPreferenceManager>>) linker.requestBinding("dagger.Lazy<com.base.consult.utils.CallPreferenceManager>", MyMessagesModule.class, getClass().getClassLoader());
    // mustHaveInjections false and library true, as for the other module bindings.
    supertype = (Binding<AbstractModule>) linker.requestBinding("members/com.base.consult.module.AbstractModule", MyMessagesModule.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMyMessagesViewmodel);
    injectMembersBindings.add(mCallPreferenceManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(MyMessagesModule object) {
    object.mMyMessagesViewmodel = mMyMessagesViewmodel.get();
    // Both values are Lazy wrappers, so neither the view model nor the preference manager is
    // created here.
    object.mCallPreferenceManager = mCallPreferenceManager.get();
    supertype.injectMembers(object);
  }

}
