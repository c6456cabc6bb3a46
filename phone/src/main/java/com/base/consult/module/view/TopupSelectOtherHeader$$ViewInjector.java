/*
 * Binds the phone-number input, search image and continue button of the select-other header. A
 * missing id throws IllegalStateException. reset clears all three fields.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TopupSelectOtherHeader$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.view.TopupSelectOtherHeader target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_phonenumber);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820822' for field 'mTxtPhonenumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    // txt_phonenumber is cast to ObraviaEditText, so a plain text view under that id fails the
    // cast.
    target.mTxtPhonenumber = (com.obravia.android.widget.ObraviaEditText) view;
    // img_search must be an ImageView and btn_continue an ObraviaButton, or the casts fail.
    view = finder.findById(source, R.id.img_search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820849' for field 'mImgSearch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImgSearch = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.btn_continue);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820724' for field 'mBtnContinue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnContinue = (com.obravia.android.widget.ObraviaButton) view;
  }

  /**
   * Nulls the three fields in the same order inject assigned them.
   */
  public static void reset(com.base.consult.module.view.TopupSelectOtherHeader target) {
    target.mTxtPhonenumber = null;
    target.mImgSearch = null;
    target.mBtnContinue = null;
  }
}
