/*
 * Binds the payment-accept card's title and content text, its front and back containers, and its
 * repeat control. Each id is required: a missing view throws IllegalStateException, and one of the
 * wrong type throws ClassCastException. reset clears all five fields.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TopupPaymentAcceptCardView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.view.TopupPaymentAcceptCardView target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_card_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820699' for field 'mTxtCardTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCardTitle = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_card_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820701' for field 'mTxtCardContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCardContent = (com.obravia.android.widget.ObraviaTextView) view;
    // The two faces use different container types, LinearLayout for card_front and FrameLayout for
    // card_back, and the layout must match each.
    view = finder.findById(source, R.id.card_front);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820698' for field 'mCardFront' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCardFront = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.card_back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820730' for field 'mCardBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCardBack = (android.widget.FrameLayout) view;
    // btn_accept_card_repeat is bound as a LinearLayout, not a button widget.
    view = finder.findById(source, R.id.btn_accept_card_repeat);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820932' for field 'mBtnAcceptCardRepeat' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnAcceptCardRepeat = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls each field that inject sets.
   */
  public static void reset(com.base.consult.module.view.TopupPaymentAcceptCardView target) {
    target.mTxtCardTitle = null;
    target.mTxtCardContent = null;
    target.mCardFront = null;
    target.mCardBack = null;
    target.mBtnAcceptCardRepeat = null;
  }
}
