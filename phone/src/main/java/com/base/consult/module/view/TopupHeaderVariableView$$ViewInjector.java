/*
 * Binds the seek bar and value text of a TopupHeaderVariableView and hooks the pay button to its
 * onSubmit method. The two fields are required. The button is looked up but never stored in a
 * field.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TopupHeaderVariableView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.view.TopupHeaderVariableView target, Object source) {
    View view;
    view = finder.findById(source, R.id.seek);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820828' for field 'mSeek' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSeek = (android.support.v7.widget.AppCompatSeekBar) view;
    view = finder.findById(source, R.id.txt_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820829' for field 'mTxtValue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtValue = (com.obravia.android.widget.ObraviaTextView) view;
    // Unlike the two lookups above, a missing btn_topup_pay_selected_amount is not an error. The
    // click handler is simply not attached, which matches the @Optional on onSubmit.
    view = finder.findById(source, R.id.btn_topup_pay_selected_amount);
    if (view != null) {
      // The listener captures target, which is why the parameter is final. It forwards every click
      // to onSubmit and ignores the clicked view.
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View p0
          ) {
            target.onSubmit();
          }
        });
    }
  }

  /**
   * Only the two fields are nulled. A click listener set on the pay button stays attached.
   */
  public static void reset(com.base.consult.module.view.TopupHeaderVariableView target) {
    target.mSeek = null;
    target.mTxtValue = null;
  }
}
