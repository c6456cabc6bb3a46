/*
 * Binds the RegisterUserCard with id card_register to mCardRegister of a
 * RegisterBlockedLoginFragment, and reset clears it. inject throws IllegalStateException if the
 * card is missing and ClassCastException if it has another type.
 */
package com.base.consult.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class RegisterBlockedLoginFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.fragment.RegisterBlockedLoginFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.card_register);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820744' for field 'mCardRegister' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCardRegister = (com.base.consult.view.cards.register.RegisterUserCard) view;
  }

  public static void reset(com.base.consult.fragment.RegisterBlockedLoginFragment target) {
    target.mCardRegister = null;
  }
}
