/*
 * Binds the login fragment's view fields to views found by id through a ButterKnife Finder, and
 * clears them again. inject looks up seven ids in turn, casts each found view to its field's
 * widget type and assigns it. As soon as a lookup returns null it throws IllegalStateException
 * naming the field, so fields assigned before that point stay set and later ones stay unassigned.
 * reset nulls the same seven fields, dropping the fragment's references to the views.
 */
package com.base.consult.login.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaEditText;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class LoginFragment$$ViewInjector {
  /**
   * source is the object the Finder searches; a view of another class makes the cast throw
   * ClassCastException instead of the IllegalStateException below.
   */
  public static void inject(ButterKnife.Finder finder, final LoginFragment target, Object source) {
    // One local is reused for every lookup; each result is checked and assigned before the next
    // findById overwrites it.
    View view;
    view = finder.findById(source, R.id.txt_login_phone_number);
    if (view == null) {
      // Every binding here is required, so a missing id stops injection at this point.
      throw new IllegalStateException("Required view with id '2131820792' for field 'mTxtLoginPhoneNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtLoginPhoneNumber = (ObraviaEditText) view;
    view = finder.findById(source, R.id.txt_login_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820722' for field 'mTxtLoginPass' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtLoginPass = (ObraviaEditText) view;
    view = finder.findById(source, R.id.btn_continue);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820724' for field 'mBtnContinue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnContinue = (ObraviaButton) view;
    view = finder.findById(source, R.id.txt_implicit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820791' for field 'mTxtImplicit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtImplicit = (ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_forgot_pass);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820793' for field 'mTxtForgotPass' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtForgotPass = (ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_register_new_user);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820794' for field 'mTxtRegisterNewUser' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtRegisterNewUser = (ObraviaTextView) view;
    // The prefill container is required like the other views, so a layout without lin_prefill
    // fails injection.
    view = finder.findById(source, R.id.lin_prefill);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820795' for field 'mLinPrefill' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLinPrefill = (LinearLayout) view;
  }

  /**
   * Clears exactly the fields inject sets, without any lookups.
   */
  public static void reset(LoginFragment target) {
    target.mTxtLoginPhoneNumber = null;
    target.mTxtLoginPass = null;
    target.mBtnContinue = null;
    target.mTxtImplicit = null;
    target.mTxtForgotPass = null;
    target.mTxtRegisterNewUser = null;
    target.mLinPrefill = null;
  }
}
