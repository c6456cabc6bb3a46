/*
 * Binds the RegisterUserCard found under card_forgot_pass to mCardRegister of a
 * ForgotPasswordFragment, and reset clears it. A missing view throws IllegalStateException instead
 * of leaving the field null.
 */
package com.base.consult.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class ForgotPasswordFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.fragment.ForgotPasswordFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.card_forgot_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820719' for field 'mCardRegister' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCardRegister = (com.base.consult.view.cards.register.RegisterUserCard) view;
  }

  public static void reset(com.base.consult.fragment.ForgotPasswordFragment target) {
    target.mCardRegister = null;
  }
}
