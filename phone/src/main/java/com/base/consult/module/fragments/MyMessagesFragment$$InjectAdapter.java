/*
 * Supplies MyMessagesFragment instances and fills their injected fields through Dagger's runtime
 * linker. attach resolves one binding for each of the three field types and one for
 * ConsultFragment's members. getDependencies reports all four as member-injection dependencies.
 * get builds a new fragment and hands it to injectMembers, which copies a value from each field
 * binding and then lets the parent binding fill the inherited fields. attach has to run before get
 * or injectMembers, because both read the binding fields it sets.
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

public final class MyMessagesFragment$$InjectAdapter extends Binding<MyMessagesFragment>
    implements Provider<MyMessagesFragment>, MembersInjector<MyMessagesFragment> {
  private Binding<RouteManager> mRouteManager;
  private Binding<MyMessagesViewmodel> mMyMessagesViewmodel;
  private Binding<UserViewModel> userViewModel;
  private Binding<ConsultFragment> supertype;

  public MyMessagesFragment$$InjectAdapter() {
    // The provide key is the class name and the members key carries the members/ prefix. Passing
    // false marks the binding as not a singleton, so each get call builds a new fragment.
    super("com.base.consult.module.fragments.MyMessagesFragment", "members/com.base.consult.module.fragments.MyMessagesFragment", false, MyMessagesFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mRouteManager = (Binding<RouteManager>) linker.requestBinding("com.base.consult.navigation.RouteManager", MyMessagesFragment.class, getClass().getClassLoader());
    mMyMessagesViewmodel = (Binding<MyMessagesViewmodel>) linker.requestBinding("com.base.consult.module.viewmodel.MyMessagesViewmodel", MyMessagesFragment.class, getClass().getClassLoader());
    userViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", MyMessagesFragment.class, getClass().getClassLoader());
    // The members/ key asks only for field injection into the parent class, not for a way to
    // construct it. The false flag lets ConsultFragment have no injected fields of its own.
    supertype = (Binding<ConsultFragment>) linker.requestBinding("members/com.base.consult.fragment.ConsultFragment", MyMessagesFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set and none into getBindings, because get uses a no-argument
    // constructor with no constructor dependencies.
    injectMembersBindings.add(mRouteManager);
    injectMembersBindings.add(mMyMessagesViewmodel);
    injectMembersBindings.add(userViewModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyMessagesFragment get() {
    MyMessagesFragment result = new MyMessagesFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyMessagesFragment object) {
    object.mRouteManager = mRouteManager.get();
    object.mMyMessagesViewmodel = mMyMessagesViewmodel.get();
    object.userViewModel = userViewModel.get();
    // The parent binding runs after this class's own fields are set.
    supertype.injectMembers(object);
  }

}
