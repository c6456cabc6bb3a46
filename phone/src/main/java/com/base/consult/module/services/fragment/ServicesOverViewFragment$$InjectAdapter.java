/*
 * Wires the three injected view models and the members of the ConsultFragment superclass into
 * ServicesOverViewFragment for Dagger. attach resolves one binding per dependency by key,
 * getDependencies reports them all as members-injection dependencies, and get or injectMembers
 * then copies their current values into the fragment's fields.
 */
package com.base.consult.module.services.fragment;

import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.navigation.RouteManager;
import com.base.consult.user.UserViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ServicesOverViewFragment$$InjectAdapter extends Binding<ServicesOverViewFragment> implements Provider<ServicesOverViewFragment>, MembersInjector<ServicesOverViewFragment> {
    private Binding<ServicesViewModel> mServicesViewModel;
    private Binding<UserViewModel> mUserViewModel;
    private Binding<RouteManager> mRouteManager;
    private Binding<ConsultFragment> supertype;

    public ServicesOverViewFragment$$InjectAdapter() {
        // The members key and the false flag make each binding non-singleton, so every get()
        // builds a new fragment.
        super("com.base.consult.module.services.fragment.ServicesOverViewFragment", "members/com.base.consult.module.services.fragment.ServicesOverViewFragment", false, ServicesOverViewFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mServicesViewModel = (Binding<ServicesViewModel>) linker.requestBinding("com.base.consult.module.services.vm.ServicesViewModel", ServicesOverViewFragment.class, getClass().getClassLoader());
        mUserViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", ServicesOverViewFragment.class, getClass().getClassLoader());
        mRouteManager = (Binding<RouteManager>) linker.requestBinding("com.base.consult.navigation.RouteManager", ServicesOverViewFragment.class, getClass().getClassLoader());
        // The "members/" key asks for the superclass's field-injection binding, not a provider for
        // a ConsultFragment instance.
        supertype = (Binding<ConsultFragment>) linker.requestBinding("members/com.base.consult.fragment.ConsultFragment", ServicesOverViewFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go into injectMembersBindings and none into getBindings, because the
        // no-argument constructor takes no dependencies.
        injectMembersBindings.add(mServicesViewModel);
        injectMembersBindings.add(mUserViewModel);
        injectMembersBindings.add(mRouteManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ServicesOverViewFragment get() {
        ServicesOverViewFragment result = new ServicesOverViewFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ServicesOverViewFragment object) {
        // Each get() on a binding is read at injection time; the subclass fields are set first,
        // then the superclass fills its own fields.
        object.mServicesViewModel = mServicesViewModel.get();
        object.mUserViewModel = mUserViewModel.get();
        object.mRouteManager = mRouteManager.get();
        supertype.injectMembers(object);
    }
}
