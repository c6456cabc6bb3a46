package com.base.consult.module.fragments;

import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.viewmodel.MyMessagesViewmodel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A resolved adapter to inject members into {@linkplain com.base.consult.module.fragments.MyMessagesAppendThreadFragment MyMessagesAppendThreadFragment}.
 *
 * @generated
 */
public final class MyMessagesAppendThreadFragment$$InjectAdapter extends Binding<MyMessagesAppendThreadFragment> implements Provider<MyMessagesAppendThreadFragment>, MembersInjector<MyMessagesAppendThreadFragment> {
  private Binding<MyMessagesViewmodel> mMyMessagesViewmodel;
  private Binding<ConsultFragment> supertype;

  public MyMessagesAppendThreadFragment$$InjectAdapter() {
    super("com.base.consult.module.fragments.MyMessagesAppendThreadFragment", "members/com.base.consult.module.fragments.MyMessagesAppendThreadFragment", false, MyMessagesAppendThreadFragment.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mMyMessagesViewmodel = (Binding<MyMessagesViewmodel>) linker.requestBinding("com.base.consult.module.viewmodel.MyMessagesViewmodel", MyMessagesAppendThreadFragment.class, getClass().getClassLoader());
    supertype = (Binding<ConsultFragment>) linker.requestBinding("members/com.base.consult.fragment.ConsultFragment", MyMessagesAppendThreadFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMyMessagesViewmodel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyMessagesAppendThreadFragment get() {
    MyMessagesAppendThreadFragment result = new MyMessagesAppendThreadFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyMessagesAppendThreadFragment object) {
    object.mMyMessagesViewmodel = mMyMessagesViewmodel.get();
    supertype.injectMembers(object);
  }

}
