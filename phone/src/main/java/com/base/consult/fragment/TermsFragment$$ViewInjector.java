/*
 * Binds the accept button and the terms checkbox of a TermsFragment from a source through a
 * ButterKnife Finder, and reset clears both fields.
 */
package com.base.consult.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TermsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.fragment.TermsFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.btn_accept);
    // A missing view throws IllegalStateException; since the button is bound first, a missing
    // checkbox leaves mBtnAccept already set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820824' for field 'mBtnAccept' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnAccept = (com.obravia.android.widget.ObraviaButton) view;
    view = finder.findById(source, R.id.chk_terms);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820823' for field 'mChkTerms' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Throws ClassCastException if chk_terms is not an ObraviaCheckBox.
    target.mChkTerms = (com.obravia.android.widget.ObraviaCheckBox) view;
  }

  public static void reset(com.base.consult.fragment.TermsFragment target) {
    target.mBtnAccept = null;
    target.mChkTerms = null;
  }
}
