/*
 * Injects a ShopLocatorModule's single Lazy view-model field through Dagger's runtime binding API.
 * attach resolves the field binding and the AbstractModule members binding, and getDependencies
 * declares both. injectMembers then fills the field and passes the object on to the parent
 * binding, so attach has to run first.
 */
package com.base.consult.module;

import com.base.consult.module.viewmodel.ShopLocatorViewmodel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ShopLocatorModule$$InjectAdapter extends Binding<ShopLocatorModule> implements MembersInjector<ShopLocatorModule> {
  private Binding<Lazy<ShopLocatorViewmodel>> mShopLocatorViewModel;
  private Binding<AbstractModule> supertype;

  public ShopLocatorModule$$InjectAdapter() {
    super(null, "members/com.base.consult.module.ShopLocatorModule", false, ShopLocatorModule.class);
  }

  @Override
  public void attach(Linker linker) {
    mShopLocatorViewModel = (Binding<Lazy<ShopLocatorViewmodel>>) linker.requestBinding("dagger.Lazy<com.base.consult.module.viewmodel.ShopLocatorViewmodel>", ShopLocatorModule.class, getClass().getClassLoader());
    // mustHaveInjections is false, so the parent binding resolves even if AbstractModule has no
    // injected fields.
    supertype = (Binding<AbstractModule>) linker.requestBinding("members/com.base.consult.module.AbstractModule", ShopLocatorModule.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mShopLocatorViewModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ShopLocatorModule object) {
    // The Lazy handle is stored, so the view model is not built until the module first calls
    // get().
    object.mShopLocatorViewModel = mShopLocatorViewModel.get();
    supertype.injectMembers(object);
  }

}
