package com.base.consult.creditcardexpiration;

import com.base.consult.payment.PaymentManager;
import com.base.consult.view.cards.general.CardView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Adapters are generated for members-injection-only types by the Dagger annotation
 * processor. They exist to inject their corresponding type. Unlike normal
 * {@link dagger.internal.Binding}s, this cannot be injected without an instance.
 */
public final class CreditCardWillExpireCardView$$InjectAdapter extends Binding<CreditCardWillExpireCardView> implements MembersInjector<CreditCardWillExpireCardView> {
  private Binding<PaymentManager> mPaymentManager;
  private Binding<CardView> supertype;

  public CreditCardWillExpireCardView$$InjectAdapter() {
    // The "members/" key marks a members-injection-only binding, so it has no provide key. The
    // false flag means it is not a singleton.
    super(null, "members/com.base.consult.creditcardexpiration.CreditCardWillExpireCardView", false, CreditCardWillExpireCardView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    mPaymentManager = (Binding<PaymentManager>) linker.requestBinding("com.base.consult.payment.PaymentManager", CreditCardWillExpireCardView.class, getClass().getClassLoader());
    // The trailing flags let CardView have no @Inject fields of its own and still be linked.
    supertype = (Binding<CardView>) linker.requestBinding("members/com.base.consult.view.cards.general.CardView", CreditCardWillExpireCardView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather the dependencies of a member.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members-injection dependencies; nothing is passed through a constructor.
    injectMembersBindings.add(mPaymentManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any member fields annotated with @javax.inject.Inject in the
   * given object and its super classes.
   */
  @Override
  public void injectMembers(CreditCardWillExpireCardView object) {
    // The subclass field is set first, then CardView's own members are injected.
    object.mPaymentManager = mPaymentManager.get();
    supertype.injectMembers(object);
  }

}
