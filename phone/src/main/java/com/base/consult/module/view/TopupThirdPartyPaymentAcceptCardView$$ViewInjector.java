/*
 * Copies five required child views of a TopupThirdPartyPaymentAcceptCardView from a source object
 * into its fields, and later clears them. inject looks up each id through the given ButterKnife
 * finder. It stops with an IllegalStateException naming the field at the first id that is absent;
 * otherwise it casts the view to the field's widget type. reset sets the same five fields back to
 * null.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class TopupThirdPartyPaymentAcceptCardView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TopupThirdPartyPaymentAcceptCardView target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_card_title);
    // A missing view ends the whole injection here, so any fields that come later in the sequence
    // stay unassigned.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820699' for field 'mTxtCardTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares this id as an ObraviaTextView; any other widget type
    // fails with a ClassCastException.
    target.mTxtCardTitle = (ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_card_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820701' for field 'mTxtCardContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCardContent = (ObraviaTextView) view;
    view = finder.findById(source, R.id.card_front);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820698' for field 'mCardFront' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCardFront = (LinearLayout) view;
    view = finder.findById(source, R.id.card_back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820730' for field 'mCardBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCardBack = (FrameLayout) view;
    view = finder.findById(source, R.id.btn_accept_card_repeat);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820932' for field 'mBtnAcceptCardRepeat' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnAcceptCardRepeat = (LinearLayout) view;
  }

  /**
   * Drops every view reference that inject set, so the target no longer holds its child views.
   */
  public static void reset(TopupThirdPartyPaymentAcceptCardView target) {
    target.mTxtCardTitle = null;
    target.mTxtCardContent = null;
    target.mCardFront = null;
    target.mCardBack = null;
    target.mBtnAcceptCardRepeat = null;
  }
}
