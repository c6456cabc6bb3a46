/*
 * Binds five views of a TopupOverviewFragment to its fields: a line chart, a bar chart and three
 * text views for average, total and third-party top-up. inject resolves them one at a time in a
 * fixed order, each through the ButterKnife finder on source, and casts each one to its field's
 * type. reset nulls all five, undoing exactly what inject set.
 */
package com.base.consult.module.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TopupOverviewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.fragment.TopupOverviewFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.line_chart);
    // Lookups stop at the first missing id. If barchart were absent, mLineChart would already be
    // set while the three text fields keep their earlier values.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820789' for field 'mLineChart' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast ties this id to the LineChart class; a layout with another view type here fails
    // with ClassCastException.
    target.mLineChart = (com.base.consult.view.chart.line.LineChart) view;
    view = finder.findById(source, R.id.barchart);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820733' for field 'mBarChart' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBarChart = (com.base.consult.view.chart.bar.BarChartView) view;
    view = finder.findById(source, R.id.txt_average_topup);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820826' for field 'mTxtAverageTopup' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtAverageTopup = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_total_top_up_amount);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820749' for field 'mTxtTotalTopUpAmount' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtTotalTopUpAmount = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_third_party_topup);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820750' for field 'mTxtThirdPartyTopup' was not found. If this view is optional add '@Optional' annotation.");
    }
    // After this last assignment all five fields are non-null, since each lookup above either
    // succeeded or threw.
    target.mTxtThirdPartyTopup = (com.obravia.android.widget.ObraviaTextView) view;
  }

  /**
   * Each field nulled here matches one assigned in inject; adding a binding means adding it in
   * both methods.
   */
  public static void reset(com.base.consult.module.fragment.TopupOverviewFragment target) {
    target.mLineChart = null;
    target.mBarChart = null;
    target.mTxtAverageTopup = null;
    target.mTxtTotalTopUpAmount = null;
    target.mTxtThirdPartyTopup = null;
  }
}
