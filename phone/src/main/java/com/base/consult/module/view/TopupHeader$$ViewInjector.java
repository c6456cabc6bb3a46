/*
 * Binds the message text, the front and back faces and their flip container of a TopupHeader. It
 * uses the same four ids and types as TopupFeedLowCreditView, so a layout shared by both must
 * satisfy both. Each id is required: a missing view throws IllegalStateException, and a view of
 * the wrong type throws ClassCastException.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TopupHeader$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.view.TopupHeader target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_message);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820783' for field 'mTxtMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtMessage = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.front);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820708' for field 'mFront' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFront = (com.base.consult.view.cards.general.Grid.CoasterBottomGrid) view;
    // The back face is a TopupHeaderVariableView. Its own seek bar and value text are bound by
    // that view's onFinishInflate, not here.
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
  }

  /**
   * Nulls exactly the four fields that inject assigns.
   */
  public static void reset(com.base.consult.module.view.TopupHeader target) {
    target.mTxtMessage = null;
    target.mFront = null;
    target.mBack = null;
    target.mFlipContainer = null;
  }
}
