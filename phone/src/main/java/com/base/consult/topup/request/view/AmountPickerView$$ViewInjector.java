/*
 * Looks up AmountPickerView's child views and assigns them to its fields, and reset nulls the same
 * seven fields. The first four lookups use R.id constants and have no null check, so a missing
 * view just leaves that field null. The last three use numeric ids and throw IllegalStateException
 * when the view is absent. Every lookup is cast to the field's type.
 */
package com.base.consult.topup.request.view;

import butterknife.ButterKnife;

import com.base.consult.R;

public class AmountPickerView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.base.consult.topup.request.view.AmountPickerView target, Object source) {
    android.view.View view;
    // No check follows: when the layout has no such view, mImgContact ends up null rather than
    // failing.
    view = finder.findById(source, R.id.img_contact);
    target.mImgContact = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.txt_name);
    target.mTxtName = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_number);
    target.mTxtNumber = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.img_brand);
    target.mImgBrand = (android.widget.ImageView) view;
    // From here on the views are required; a missing one throws, and the message names the field.
    view = finder.findById(source, 2131820708);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820708' for field 'mFront' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is checked only at run time, so a view of another class at this id throws
    // ClassCastException.
    target.mFront = (com.base.consult.view.cards.general.Grid.CoasterBottomGrid) view;
    view = finder.findById(source, 2131820715);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820715' for field 'mBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBack = (com.base.consult.module.view.TopupHeaderVariableView) view;
    view = finder.findById(source, 2131820785);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820785' for field 'mFlipContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFlipContainer = (android.widget.FrameLayout) view;
  }

  public static void reset(com.base.consult.topup.request.view.AmountPickerView target) {
    // Clearing every field leaves the picker holding no references to the views it was bound to.
    target.mImgContact = null;
    target.mTxtName = null;
    target.mTxtNumber = null;
    target.mImgBrand = null;
    target.mFront = null;
    target.mBack = null;
    target.mFlipContainer = null;
  }
}
