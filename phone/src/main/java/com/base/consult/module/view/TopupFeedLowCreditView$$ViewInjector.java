/*
 * Binds five child views of a TopupFeedLowCreditView and clears them in reset. The lookups run in
 * a fixed order, and the first missing id throws IllegalStateException. Fields assigned before the
 * failure keep their views, because nothing is rolled back. The first four ids and their types
 * match TopupHeader's bindings. The view under back is a TopupHeaderVariableView, which binds its
 * own seek bar and value text when it finishes inflating.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TopupFeedLowCreditView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.view.TopupFeedLowCreditView target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_message);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820783' for field 'mTxtMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtMessage = (com.obravia.android.widget.ObraviaTextView) view;
    // front must be a CoasterBottomGrid and back a TopupHeaderVariableView, or the casts below
    // throw ClassCastException.
    view = finder.findById(source, R.id.front);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820708' for field 'mFront' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFront = (com.base.consult.view.cards.general.Grid.CoasterBottomGrid) view;
    view = finder.findById(source, R.id.back);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820715' for field 'mBack' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBack = (com.base.consult.module.view.TopupHeaderVariableView) view;
    view = finder.findById(source, R.id.flip_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820785' for field 'mFlipContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFlipContainer = (android.widget.FrameLayout) view;
    // btn_go_to_topup is cast to LinearLayout, so the tappable element in this layout must be a
    // LinearLayout rather than a button widget.
    view = finder.findById(source, R.id.btn_go_to_topup);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820784' for field 'mBtnGoToTopup' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnGoToTopup = (android.widget.LinearLayout) view;
  }

  /**
   * reset nulls all five fields set by inject.
   */
  public static void reset(com.base.consult.module.view.TopupFeedLowCreditView target) {
    target.mTxtMessage = null;
    target.mFront = null;
    target.mBack = null;
    target.mFlipContainer = null;
    target.mBtnGoToTopup = null;
  }
}
