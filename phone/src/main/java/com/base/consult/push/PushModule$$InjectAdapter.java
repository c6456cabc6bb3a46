/*
 * Performs field injection for PushModule through Dagger's linker. attach resolves the bindings
 * and getDependencies reports them. injectMembers then fills the module's view model and hands the
 * object to the AbstractModule binding for the inherited members. attach must run before
 * injectMembers, because both bindings stay null until then.
 */
package com.base.consult.push;

import com.base.consult.module.AbstractModule;
import com.base.consult.push.model.PushViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class PushModule$$InjectAdapter extends Binding<PushModule>
  implements MembersInjector<PushModule>
{
  private Binding<AbstractModule> supertype;
  private Binding<PushViewModel> mPushViewModel;

  public PushModule$$InjectAdapter()
  {
    // The null provide key means this binding only injects members of an existing PushModule and
    // never constructs one.
    super(null, "members/com.base.consult.push.PushModule", false, PushModule.class);
  }

  public void attach(Linker linker)
  {
    this.mPushViewModel = (Binding<PushViewModel>) linker.requestBinding("com.base.consult.push.model.PushViewModel", PushModule.class, getClass().getClassLoader());
    this.supertype = (Binding<AbstractModule>) linker.requestBinding("members/com.base.consult.module.AbstractModule", PushModule.class, getClass().getClassLoader(), false, true);
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(this.mPushViewModel);
    injectMembersBindings.add(this.supertype);
  }

  public void injectMembers(PushModule object)
  {
    object.mPushViewModel = this.mPushViewModel.get();
    this.supertype.injectMembers(object);
  }
}
