/*
 * Binds four views of an InvoiceOverviewFragment: text views for the average and total invoice, a
 * line chart and a bar chart. inject resolves them in that order, throwing on the first id not
 * found in source, and casts each view to its field's type. reset nulls all four.
 */
package com.base.consult.module.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class InvoiceOverviewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.fragments.InvoiceOverviewFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_average_invoice);
    // The text views come first, so if a chart id is missing the two text fields are already set
    // when the exception is thrown.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820734' for field 'mTxtAverageInvoice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtAverageInvoice = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_total_invoice);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820735' for field 'mTxtTotalInvoice' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtTotalInvoice = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.line_chart);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820789' for field 'mLineChart' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The line_chart and barchart ids bind to the same chart classes as in the topup overview, so
    // both layouts must use those view types.
    target.mLineChart = (com.base.consult.view.chart.line.LineChart) view;
    view = finder.findById(source, R.id.barchart);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820733' for field 'mBarChart' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBarChart = (com.base.consult.view.chart.bar.BarChartView) view;
  }

  /**
   * Mirrors inject field for field; a field left out here would keep its view referenced after
   * reset.
   */
  public static void reset(com.base.consult.module.fragments.InvoiceOverviewFragment target) {
    target.mTxtAverageInvoice = null;
    target.mTxtTotalInvoice = null;
    target.mLineChart = null;
    target.mBarChart = null;
  }
}
