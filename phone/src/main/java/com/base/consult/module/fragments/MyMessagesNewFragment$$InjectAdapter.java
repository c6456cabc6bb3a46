/*
 * Dagger 1 binding that builds MyMessagesNewFragment and fills its injected fields. The linker
 * first calls attach, which resolves one binding for each of the three injected types and the
 * members binding of ConsultFragment. getDependencies then reports those four so they are linked
 * as well. get and injectMembers both read the bindings that attach stored, so they can only run
 * after linking.
 */
package com.base.consult.module.fragments;

import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.viewmodel.MyMessagesViewmodel;
import com.base.consult.navigation.RouteManager;
import com.base.consult.user.UserViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * The type My messages new fragment$$ inject adapter.
 */
public final class MyMessagesNewFragment$$InjectAdapter extends Binding<MyMessagesNewFragment> implements Provider<MyMessagesNewFragment>, MembersInjector<MyMessagesNewFragment> {
    private Binding<RouteManager> mRouteManager;
    private Binding<MyMessagesViewmodel> mMyMessagesViewmodel;
    private Binding<UserViewModel> userViewModel;
    private Binding<ConsultFragment> supertype;

    /**
     * Instantiates a new My messages new fragment$$inject adapter.
     */
    public MyMessagesNewFragment$$InjectAdapter() {
        // The first key is the provision key and the second is the members-injection key. false
        // marks the binding as not a singleton, and the class is the one that requires it.
        super("com.base.consult.module.fragments.MyMessagesNewFragment", "members/com.base.consult.module.fragments.MyMessagesNewFragment", false, MyMessagesNewFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        mRouteManager = (Binding<RouteManager>) linker.requestBinding("com.base.consult.navigation.RouteManager", MyMessagesNewFragment.class, getClass().getClassLoader());
        mMyMessagesViewmodel = (Binding<MyMessagesViewmodel>) linker.requestBinding("com.base.consult.module.viewmodel.MyMessagesViewmodel", MyMessagesNewFragment.class, getClass().getClassLoader());
        userViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", MyMessagesNewFragment.class, getClass().getClassLoader());
        // Requests the members binding of ConsultFragment, so the parent's injected fields are
        // filled as part of this fragment's injection.
        supertype = (Binding<ConsultFragment>) linker.requestBinding("members/com.base.consult.fragment.ConsultFragment", MyMessagesNewFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four bindings go into the members-injection set and none into the get set, because
        // the fragment is built with its no-argument constructor.
        injectMembersBindings.add(mRouteManager);
        injectMembersBindings.add(mMyMessagesViewmodel);
        injectMembersBindings.add(userViewModel);
        injectMembersBindings.add(supertype);
    }

    @Override
    public MyMessagesNewFragment get() {
        // A new fragment is built on every call, and injectMembers then fills it.
        MyMessagesNewFragment result = new MyMessagesNewFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MyMessagesNewFragment object) {
        // Each get call asks the linked binding for its value at injection time.
        object.mRouteManager = mRouteManager.get();
        object.mMyMessagesViewmodel = mMyMessagesViewmodel.get();
        object.userViewModel = userViewModel.get();
        // This fragment's own fields are set first, then the parent binding fills the
        // ConsultFragment fields on the same object.
        supertype.injectMembers(object);
    }

}
