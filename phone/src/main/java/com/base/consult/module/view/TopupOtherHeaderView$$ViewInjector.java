/*
 * Binds the eight child views of a TopupOtherHeaderView: contact image, name, number, brand image,
 * pay button, and the front, back and flip container. Every id is required. A missing one throws
 * IllegalStateException at that step, and the fields assigned earlier keep their views. The casts
 * pin each view type, so a layout placing a different widget under one of these ids fails with
 * ClassCastException. reset undoes all eight assignments.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TopupOtherHeaderView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.view.TopupOtherHeaderView target, Object source) {
    View view;
    // img_contact and txt_name are bound with the same types by TopupSelectOtherListItemView.
    view = finder.findById(source, R.id.img_contact);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820851' for field 'mImgContact' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImgContact = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.txt_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820852' for field 'mTxtName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtName = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820853' for field 'mTxtNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtNumber = (com.obravia.android.widget.ObraviaTextView) view;
    // img_brand must be an ImageView.
    view = finder.findById(source, R.id.img_brand);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820854' for field 'mImgBrand' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImgBrand = (android.widget.ImageView) view;
    // front, back and flip_container follow the same ids and types as TopupHeader and
    // TopupFeedLowCreditView.
    view = finder.findById(source, R.id.front);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820708' for field 'mFront' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFront = (com.base.consult.view.cards.general.Grid.CoasterBottomGrid) view;
    // Here btn_topup_pay_selected_amount is required and kept as an ObraviaButton field, while
    // TopupHeaderVariableView treats the same id as optional.
    view = finder.findById(source, R.id.btn_topup_pay_selected_amount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820840' for field 'mBtnTopupPaySelectedAmount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnTopupPaySelectedAmount = (com.obravia.android.widget.ObraviaButton) view;
    view = finder.findById(source, R.id.back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820715' for field 'mBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The back face is a TopupHeaderVariableView, which binds its own children during its
    // inflation.
    target.mBack = (com.base.consult.module.view.TopupHeaderVariableView) view;
    view = finder.findById(source, R.id.flip_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820785' for field 'mFlipContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFlipContainer = (android.widget.FrameLayout) view;
  }

  /**
   * Clears the fields in the order inject set them.
   */
  public static void reset(com.base.consult.module.view.TopupOtherHeaderView target) {
    target.mImgContact = null;
    target.mTxtName = null;
    target.mTxtNumber = null;
    target.mImgBrand = null;
    target.mFront = null;
    target.mBtnTopupPaySelectedAmount = null;
    target.mBack = null;
    target.mFlipContainer = null;
  }
}
