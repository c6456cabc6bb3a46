/*
 * Fills seven view fields of RegisterUserCard with views found by id in source, casting each one
 * to its declared type. A missing id stops the binding with IllegalStateException, and the fields
 * after it stay unset. reset clears the same seven fields, so the card must not use them again
 * until inject runs.
 */
package com.base.consult.view.cards.register;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterUserCard$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.view.cards.register.RegisterUserCard target, Object source) {
    View view;
    // mProgress takes the view as a plain View with no cast, unlike the other fields here.
    view = finder.findById(source, R.id.progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.progress + "' for field 'mProgress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mProgress = view;
    view = finder.findById(source, R.id.back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.back + "' for field 'mBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBack = (android.widget.LinearLayout) view;
    // There are two edit-text fields, for the password and its confirmation, bound from separate
    // ids. A wrong view type at either id causes a ClassCastException.
    view = finder.findById(source, R.id.txt_login_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txt_login_pass + "' for field 'mTxtLoginPass' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtLoginPass = (com.obravia.android.widget.ObraviaEditText) view;
    view = finder.findById(source, R.id.btn_continue);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_continue + "' for field 'mBtnContinue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnContinue = (com.obravia.android.widget.ObraviaButton) view;
    view = finder.findById(source, R.id.card_front);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.card_front + "' for field 'mCardFront' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCardFront = (android.widget.LinearLayout) view;
    // The view at this id must be a MaskableLayout, or the cast fails.
    view = finder.findById(source, R.id.mask_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.mask_progress + "' for field 'mMaskProgress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mMaskProgress = (com.obravia.android.graphics.MaskableLayout) view;
    // This is the last lookup, so any earlier missing id leaves this field unset.
    view = finder.findById(source, R.id.txt_login_pass_confirm);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txt_login_pass_confirm + "' for field 'mTxtLoginPassConfirm' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtLoginPassConfirm = (com.obravia.android.widget.ObraviaEditText) view;
  }

  /**
   * This nulls every field that inject sets, and leaves the views themselves untouched.
   */
  public static void reset(com.base.consult.view.cards.register.RegisterUserCard target) {
    target.mProgress = null;
    target.mBack = null;
    target.mTxtLoginPass = null;
    target.mBtnContinue = null;
    target.mCardFront = null;
    target.mMaskProgress = null;
    target.mTxtLoginPassConfirm = null;
  }
}
