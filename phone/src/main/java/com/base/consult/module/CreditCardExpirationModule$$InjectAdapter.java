/*
 * Member-injection binding for CreditCardExpirationModule. attach obtains a binding for
 * Lazy<CreditCardExpirationViewModel> and the AbstractModule members binding from the Linker, and
 * getDependencies reports both as members-injection dependencies. injectMembers writes the Lazy
 * into the module and then delegates to the parent binding for inherited fields, so attach must
 * have run before any injection.
 */
package com.base.consult.module;

import com.base.consult.creditcardexpiration.CreditCardExpirationViewModel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CreditCardExpirationModule$$InjectAdapter extends Binding<CreditCardExpirationModule> implements MembersInjector<CreditCardExpirationModule> {
  private Binding<Lazy<CreditCardExpirationViewModel>> mCreditCardExpirationViewModel;
  private Binding<AbstractModule> supertype;

  public CreditCardExpirationModule$$InjectAdapter() {
    // Members-only binding: no provide key and not a singleton.
    super(null, "members/com.base.consult.module.CreditCardExpirationModule", false, CreditCardExpirationModule.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mCreditCardExpirationViewModel = (Binding<Lazy<CreditCardExpirationViewModel>>) linker.requestBinding("dagger.Lazy<com.base.consult.creditcardexpiration.CreditCardExpirationViewModel>", CreditCardExpirationModule.class, getClass().getClassLoader());
    // The parent binding is requested with mustHaveInjections false, so AbstractModule need not
    // declare @Inject fields.
    supertype = (Binding<AbstractModule>) linker.requestBinding("members/com.base.consult.module.AbstractModule", CreditCardExpirationModule.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mCreditCardExpirationViewModel);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(CreditCardExpirationModule object) {
    // The subclass field is set before the inherited ones; the Lazy defers creating the view model
    // until its first get.
    object.mCreditCardExpirationViewModel = mCreditCardExpirationViewModel.get();
    supertype.injectMembers(object);
  }

}
