/*
 * Builds ShopLocatorFragment instances and fills their injected fields for a Dagger 1 object
 * graph. attach asks the Linker for bindings for the two view models and for ConsultFragment's own
 * field injection, and getDependencies reports all three so the graph can link them. get
 * constructs a fragment and passes it to injectMembers, which sets the two view model fields and
 * then lets the parent binding inject the inherited fields. attach must run before get or
 * injectMembers, because the three binding fields stay null until then.
 */
package com.base.consult.module.fragments;

import com.base.consult.fragment.ConsultFragment;
import com.base.consult.location.LocationViewModel;
import com.base.consult.module.viewmodel.ShopLocatorViewmodel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * The type shop locator fragment inject adapter from Dagger 1
 */
public final class ShopLocatorFragment$$InjectAdapter extends Binding<ShopLocatorFragment>
        implements Provider<ShopLocatorFragment>, MembersInjector<ShopLocatorFragment> {
    private Binding<ShopLocatorViewmodel> mShopLocatorViewmodel;
    private Binding<LocationViewModel> mLocationViewModel;
    private Binding<ConsultFragment> supertype;

    public ShopLocatorFragment$$InjectAdapter() {
        // The first key provides the fragment, and the members/ key injects its fields; false
        // marks the binding as not a singleton, so each get() builds a new fragment.
        super("com.base.consult.module.fragments.ShopLocatorFragment", "members/com.base.consult.module.fragments.ShopLocatorFragment", false, ShopLocatorFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mShopLocatorViewmodel = (Binding<ShopLocatorViewmodel>) linker.requestBinding("com.base.consult.module.viewmodel.ShopLocatorViewmodel", ShopLocatorFragment.class, getClass().getClassLoader());
        mLocationViewModel = (Binding<LocationViewModel>) linker.requestBinding("com.base.consult.location.LocationViewModel", ShopLocatorFragment.class, getClass().getClassLoader());
        // The members/ key requests only ConsultFragment's field injection, not a provider of
        // ConsultFragment, so the inherited fields are filled on this same object.
        supertype = (Binding<ConsultFragment>) linker.requestBinding("members/com.base.consult.fragment.ConsultFragment", ShopLocatorFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go into the members set and getBindings stays empty, because the fragment is
        // built with its no-argument constructor.
        injectMembersBindings.add(mShopLocatorViewmodel);
        injectMembersBindings.add(mLocationViewModel);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ShopLocatorFragment get() {
        ShopLocatorFragment result = new ShopLocatorFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ShopLocatorFragment object) {
        // The fragment's own fields are set before the parent's; each get() returns whatever the
        // view model bindings supply under their own scope.
        object.mShopLocatorViewmodel = mShopLocatorViewmodel.get();
        object.mLocationViewModel = mLocationViewModel.get();
        supertype.injectMembers(object);
    }

}
