/*
 * Dagger binding for BaseMapFragment. attach looks up the bindings for LocationViewModel and for
 * SupportMapFragment's members, and get creates a fragment and injects it. injectMembers fills
 * mLocationViewModel, then passes the object on for the superclass's injection. attach has to run
 * before get or injectMembers, since both read the bindings it sets.
 */
package com.base.consult.module.util;

import com.base.consult.location.LocationViewModel;
import com.google.android.gms.maps.SupportMapFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseMapFragment$$InjectAdapter extends Binding<BaseMapFragment>
        implements Provider<BaseMapFragment>, MembersInjector<BaseMapFragment> {
    private Binding<LocationViewModel> mLocationViewModel;
    private Binding<SupportMapFragment> superBinding;

    public BaseMapFragment$$InjectAdapter() {
        // Registered under the class name for provision and under the members/ prefixed name for
        // member injection.
        super(BaseMapFragment.class.getName(), "members/" + BaseMapFragment.class.getName(),
                false, BaseMapFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mLocationViewModel = (Binding<LocationViewModel>) linker.requestBinding(
                "com.base.consult.location.LocationViewModel", BaseMapFragment.class,
                getClass().getClassLoader());
        superBinding = (Binding<SupportMapFragment>) linker.requestBinding(
                "members/com.google.android.gms.maps.SupportMapFragment", BaseMapFragment.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(
            Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are listed only as member-injection dependencies, since the fragment is built with
        // its no-argument constructor.
        injectMembersBindings.add(mLocationViewModel);
        injectMembersBindings.add(superBinding);
    }

    @Override
    public BaseMapFragment get() {
        BaseMapFragment result = new BaseMapFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BaseMapFragment object) {
        object.mLocationViewModel = mLocationViewModel.get();
        superBinding.injectMembers(object);
    }

}
