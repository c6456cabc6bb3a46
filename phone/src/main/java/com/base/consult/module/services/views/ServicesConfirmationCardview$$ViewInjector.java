/*
 * Looks up the single order-id text view of a services confirmation card and stores it in the
 * target's field. reset clears the field again.
 */
package com.base.consult.module.services.views;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class ServicesConfirmationCardview$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.services.views.ServicesConfirmationCardview target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_card_orderid);
    // The order-id view is required, so a card layout without it fails here with
    // IllegalStateException.
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '2131820743' for field 'mTxtCardOrderId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCardOrderId = (ObraviaTextView) view;
  }

  public static void reset(com.base.consult.module.services.views.ServicesConfirmationCardview target) {
    target.mTxtCardOrderId = null;
  }
}
