/*
 * Binds the order id text field of MigrationsConfirmationCardview to the txt_card_orderid view
 * found in source, throwing IllegalStateException when that view is absent; reset clears it again.
 */
package com.base.consult.module.migration.views;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class MigrationsConfirmationCardview$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.migration.views.MigrationsConfirmationCardview target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_card_orderid);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txt_card_orderid + "' for field 'mTxtCardOrderId' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCardOrderId = (ObraviaTextView) view;
  }

  /**
   * After reset the card holds no view reference until inject runs again.
   */
  public static void reset(com.base.consult.module.migration.views.MigrationsConfirmationCardview target) {
    target.mTxtCardOrderId = null;
  }
}
