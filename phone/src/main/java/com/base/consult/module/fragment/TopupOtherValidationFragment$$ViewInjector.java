/*
 * Binds the single message text view of a TopupOtherValidationFragment. inject looks it up under
 * R.id.txt_message in source and throws IllegalStateException if it is absent, and reset sets the
 * field back to null.
 */
package com.base.consult.module.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TopupOtherValidationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.fragment.TopupOtherValidationFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_message);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820783' for field 'mTxtMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails with ClassCastException if a different view type uses this id.
    target.mTxtMessage = (com.obravia.android.widget.ObraviaTextView) view;
  }

  public static void reset(com.base.consult.module.fragment.TopupOtherValidationFragment target) {
    target.mTxtMessage = null;
  }
}
