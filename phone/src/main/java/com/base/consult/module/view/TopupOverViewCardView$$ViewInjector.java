/*
 * Binds the top-up overview card's three amount texts, its details button and its bar chart. Each
 * lookup is required, and a missing id throws IllegalStateException naming the field. The casts
 * fix the widget types the layout has to provide. reset nulls the same five fields.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TopupOverViewCardView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.view.TopupOverViewCardView target, Object source) {
    View view;
    // The three text fields must all be ObraviaTextView instances.
    view = finder.findById(source, R.id.txt_average_top_up_amount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820748' for field 'mTxtAverageTopUpAmount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtAverageTopUpAmount = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_total_top_up_amount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820749' for field 'mTxtTotalTopUpAmount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtTotalTopUpAmount = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_third_party_topup);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820750' for field 'mTxtThirdPartyTopup' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtThirdPartyTopup = (com.obravia.android.widget.ObraviaTextView) view;
    // btn_show_details must be an ObraviaButton, not a plain Android Button.
    view = finder.findById(source, R.id.btn_show_details);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820736' for field 'mBtnShowDetails' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnShowDetails = (com.obravia.android.widget.ObraviaButton) view;
    // barchart must be a BarChartView, or the cast throws ClassCastException.
    view = finder.findById(source, R.id.barchart);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820733' for field 'mBarchart' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBarchart = (com.base.consult.view.chart.bar.BarChartView) view;
  }

  /**
   * After reset, view access through these fields sees null until inject runs again.
   */
  public static void reset(com.base.consult.module.view.TopupOverViewCardView target) {
    target.mTxtAverageTopUpAmount = null;
    target.mTxtTotalTopUpAmount = null;
    target.mTxtThirdPartyTopup = null;
    target.mBtnShowDetails = null;
    target.mBarchart = null;
  }
}
