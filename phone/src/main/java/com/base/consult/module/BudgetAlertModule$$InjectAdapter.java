/*
 * Performs member injection for BudgetAlertModule through Dagger's binding API. attach must run
 * first: it asks the Linker for a Lazy<BudgetAlertViewmodel> binding and for AbstractModule's
 * members binding. getDependencies reports both as members-injection dependencies, and
 * injectMembers sets the module's field and then delegates to the parent binding for inherited
 * fields.
 */
package com.base.consult.module;

import com.base.consult.module.viewmodel.BudgetAlertViewmodel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BudgetAlertModule$$InjectAdapter extends Binding<BudgetAlertModule> implements MembersInjector<BudgetAlertModule> {
  private Binding<Lazy<BudgetAlertViewmodel>> mBudgetAlertViewmodel;
  private Binding<AbstractModule> supertype;

  public BudgetAlertModule$$InjectAdapter() {
    // A null provide key and a false singleton flag make this a members-only binding that never
    // constructs the module.
    super(null, "members/com.base.consult.module.BudgetAlertModule", false, BudgetAlertModule.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mBudgetAlertViewmodel = (Binding<Lazy<BudgetAlertViewmodel>>) linker.requestBinding("dagger.Lazy<com.base.consult.module.viewmodel.BudgetAlertViewmodel>", BudgetAlertModule.class, getClass().getClassLoader());
    // mustHaveInjections false lets AbstractModule exist without @Inject fields; library is true.
    supertype = (Binding<AbstractModule>) linker.requestBinding("members/com.base.consult.module.AbstractModule", BudgetAlertModule.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBudgetAlertViewmodel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(BudgetAlertModule object) {
    // The Lazy itself is stored, so the view model is created only on the module's first get.
    object.mBudgetAlertViewmodel = mBudgetAlertViewmodel.get();
    supertype.injectMembers(object);
  }

}
