/*
 * Dagger binding for MyMessagesDetailFragment. It resolves the route manager, messages view model
 * and user view model by key, builds the fragment with its no-argument constructor, writes those
 * three values into its fields and then hands it to the ConsultFragment members binding. The
 * linker must call attach before get or injectMembers, because every binding field stays null
 * until then.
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

public final class MyMessagesDetailFragment$$InjectAdapter extends Binding<MyMessagesDetailFragment>
    implements Provider<MyMessagesDetailFragment>, MembersInjector<MyMessagesDetailFragment> {
  private Binding<RouteManager> mRouteManager;
  private Binding<MyMessagesViewmodel> mMyMessagesViewmodel;
  private Binding<UserViewModel> mUserViewModel;
  /**
   * Members-only binding of ConsultFragment. It fills the fields injected in the superclass, after
   * this class's own three.
   */
  private Binding<ConsultFragment> supertype;

  public MyMessagesDetailFragment$$InjectAdapter() {
    // Registers both the provide key and the members key for the fragment class. The false flag
    // marks the binding as not a singleton, so each get call yields a new fragment.
    super("com.base.consult.module.fragments.MyMessagesDetailFragment", "members/com.base.consult.module.fragments.MyMessagesDetailFragment", false, MyMessagesDetailFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mRouteManager = (Binding<RouteManager>) linker.requestBinding("com.base.consult.navigation.RouteManager", MyMessagesDetailFragment.class, getClass().getClassLoader());
    mMyMessagesViewmodel = (Binding<MyMessagesViewmodel>) linker.requestBinding("com.base.consult.module.viewmodel.MyMessagesViewmodel", MyMessagesDetailFragment.class, getClass().getClassLoader());
    mUserViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", MyMessagesDetailFragment.class, getClass().getClassLoader());
    supertype = (Binding<ConsultFragment>) linker.requestBinding("members/com.base.consult.fragment.ConsultFragment", MyMessagesDetailFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mRouteManager);
    injectMembersBindings.add(mMyMessagesViewmodel);
    injectMembersBindings.add(mUserViewModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyMessagesDetailFragment get() {
    MyMessagesDetailFragment result = new MyMessagesDetailFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyMessagesDetailFragment object) {
    object.mRouteManager = mRouteManager.get();
    object.mMyMessagesViewmodel = mMyMessagesViewmodel.get();
    object.mUserViewModel = mUserViewModel.get();
    // Runs after the subclass fields are set; without it the inherited injected fields would stay
    // unset.
    supertype.injectMembers(object);
  }
}
