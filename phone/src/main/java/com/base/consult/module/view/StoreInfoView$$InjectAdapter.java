/*
 * Fills the two view-model fields of StoreInfoView from the injection graph. The constructor
 * registers a members-only binding, and attach looks up the ShopLocatorViewmodel and
 * LocationViewModel bindings by their class-name keys. getDependencies reports both bindings so
 * the graph can be checked. injectMembers needs attach to have run first, and copies one value
 * from each binding into the view's package-private fields.
 */
package com.base.consult.module.view;

import com.base.consult.location.LocationViewModel;
import com.base.consult.module.viewmodel.ShopLocatorViewmodel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link StoreInfoView}'s members.
 */
public final class StoreInfoView$$InjectAdapter extends Binding<StoreInfoView> implements MembersInjector<StoreInfoView> {
  private Binding<ShopLocatorViewmodel> mShopLocatorViewmodel;
  private Binding<LocationViewModel> mLocationViewModel;

  public StoreInfoView$$InjectAdapter() {
    // With a null provide key and only a members key, this binding fills the fields of a view that
    // already exists; it does not construct one.
    super(null, "members/com.base.consult.module.view.StoreInfoView", false, StoreInfoView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mShopLocatorViewmodel = (Binding<ShopLocatorViewmodel>) linker.requestBinding("com.base.consult.module.viewmodel.ShopLocatorViewmodel", StoreInfoView.class, getClass().getClassLoader());
    mLocationViewModel = (Binding<LocationViewModel>) linker.requestBinding("com.base.consult.location.LocationViewModel", StoreInfoView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mShopLocatorViewmodel);
    injectMembersBindings.add(mLocationViewModel);
  }

  @Override
  public void injectMembers(StoreInfoView object) {
    object.mShopLocatorViewmodel = mShopLocatorViewmodel.get();
    object.mLocationViewModel = mLocationViewModel.get();
  }

}
