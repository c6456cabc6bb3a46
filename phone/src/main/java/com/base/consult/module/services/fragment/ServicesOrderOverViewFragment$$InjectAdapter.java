/*
 * Builds ServicesOrderOverViewFragment instances and fills their two injected fields from the
 * Dagger object graph. attach asks the Linker for the view model bindings, which are looked up by
 * key string, and for the members binding of ConsultFragment. getDependencies reports all three as
 * members-injection dependencies. get constructs the fragment with its no-arg constructor and then
 * calls injectMembers, which sets both fields and passes the object on to the supertype binding.
 * attach must run before get or injectMembers, because the binding fields are null until it does.
 */
package com.base.consult.module.services.fragment;

import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.services.vm.ServicesOrderViewModel;
import com.base.consult.user.UserViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ServicesOrderOverViewFragment$$InjectAdapter extends Binding<ServicesOrderOverViewFragment> implements Provider<ServicesOrderOverViewFragment>, MembersInjector<ServicesOrderOverViewFragment> {
  private Binding<ServicesOrderViewModel> mServicesOrderViewModel;
  private Binding<UserViewModel> userViewModel;
  private Binding<ConsultFragment> supertype;

  public ServicesOrderOverViewFragment$$InjectAdapter() {
    // The third argument marks this binding as not a singleton, so each call to get returns a new
    // fragment.
    super("com.base.consult.module.services.fragment.ServicesOrderOverViewFragment", "members/com.base.consult.module.services.fragment.ServicesOrderOverViewFragment", false, ServicesOrderOverViewFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mServicesOrderViewModel = (Binding<ServicesOrderViewModel>) linker.requestBinding("com.base.consult.module.services.vm.ServicesOrderViewModel", ServicesOrderOverViewFragment.class, getClass().getClassLoader());
    userViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", ServicesOrderOverViewFragment.class, getClass().getClassLoader());
    // The "members/" key asks for a binding that injects ConsultFragment's own fields into an
    // existing object rather than one that creates a ConsultFragment.
    supertype = (Binding<ConsultFragment>) linker.requestBinding("members/com.base.consult.fragment.ConsultFragment", ServicesOrderOverViewFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because the fragment is built with a plain no-arg constructor;
    // every dependency is field injection.
    injectMembersBindings.add(mServicesOrderViewModel);
    injectMembersBindings.add(userViewModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ServicesOrderOverViewFragment get() {
    ServicesOrderOverViewFragment result = new ServicesOrderOverViewFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ServicesOrderOverViewFragment object) {
    object.mServicesOrderViewModel = mServicesOrderViewModel.get();
    object.userViewModel = userViewModel.get();
    // The subclass fields are set first, and then the inherited ConsultFragment fields are filled
    // on the same object.
    supertype.injectMembers(object);
  }
}
