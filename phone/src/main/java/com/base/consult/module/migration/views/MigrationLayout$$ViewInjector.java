/*
 * Binds the three TextView fields of MigrationLayout to the views with ids txt_title, txt_price
 * and txt_desc found in source through the Finder, and reset clears them again. A missing view
 * stops binding with an IllegalStateException, so any fields assigned before the failing lookup
 * stay set.
 */
package com.base.consult.module.migration.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.consult.R;

public class MigrationLayout$$ViewInjector {
  /**
   * Fields are filled in the order title, price, description. A view with a matching id that is
   * not a TextView fails the cast with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.migration.views.MigrationLayout target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txt_title + "' for field 'txtTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtTitle = (TextView) view;
    view = finder.findById(source, R.id.txt_price);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txt_price + "' for field 'txtPrice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtPrice = (TextView) view;
    view = finder.findById(source, R.id.txt_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txt_desc + "' for field 'txtDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtDesc = (TextView) view;
  }

  /**
   * Dropping the references means inject must run again before the layout can show text.
   */
  public static void reset(com.base.consult.module.migration.views.MigrationLayout target) {
    target.txtTitle = null;
    target.txtPrice = null;
    target.txtDesc = null;
  }
}
