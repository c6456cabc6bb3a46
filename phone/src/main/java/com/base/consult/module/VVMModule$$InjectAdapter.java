/*
 * Injects VVMModule's Lazy view-model field through Dagger's runtime binding API. attach resolves
 * the field binding and the AbstractModule members binding, and getDependencies reports both.
 * injectMembers fills the field and then delegates to the parent binding, which needs attach to
 * have run first.
 */
package com.base.consult.module;

import com.base.consult.module.viewmodel.VvmViewmodel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VVMModule$$InjectAdapter extends Binding<VVMModule> implements MembersInjector<VVMModule> {
  private Binding<Lazy<VvmViewmodel>> mViewmodel;
  private Binding<AbstractModule> supertype;

  public VVMModule$$InjectAdapter() {
    super(null, "members/com.base.consult.module.VVMModule", false, VVMModule.class);
  }

  @Override
  public void attach(Linker linker) {
    mViewmodel = (Binding<Lazy<VvmViewmodel>>) linker.requestBinding("dagger.Lazy<com.base.consult.module.viewmodel.VvmViewmodel>", VVMModule.class, getClass().getClassLoader());
    // mustHaveInjections is false, so this resolves even if AbstractModule has no injected fields.
    supertype = (Binding<AbstractModule>) linker.requestBinding("members/com.base.consult.module.AbstractModule", VVMModule.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mViewmodel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(VVMModule object) {
    // Stores the Lazy handle; the view model is built on its first get().
    object.mViewmodel = mViewmodel.get();
    supertype.injectMembers(object);
  }

}
