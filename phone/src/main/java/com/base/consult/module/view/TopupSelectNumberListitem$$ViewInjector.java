/*
 * Binds the label and number texts of a number-selection list item, throwing IllegalStateException
 * if either is missing. reset nulls both.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TopupSelectNumberListitem$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.view.TopupSelectNumberListitem target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_label);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820936' for field 'mTxtLabel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtLabel = (com.obravia.android.widget.ObraviaTextView) view;
    // txt_number is also bound by TopupOtherHeaderView, and it must be an ObraviaTextView in
    // both layouts.
    view = finder.findById(source, R.id.txt_number);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820853' for field 'mTxtNumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtNumber = (com.obravia.android.widget.ObraviaTextView) view;
  }

  /**
   * Only these two fields are touched.
   */
  public static void reset(com.base.consult.module.view.TopupSelectNumberListitem target) {
    target.mTxtLabel = null;
    target.mTxtNumber = null;
  }
}
