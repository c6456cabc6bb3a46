/*
 * Binds the x-axis value label of a LineChartListitemView: inject finds txt_x_value in source,
 * fails with IllegalStateException if it is absent and stores it cast to the text view type; reset
 * clears it.
 */
package com.base.consult.view.chart.line;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class LineChartListitemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.view.chart.line.LineChartListitemView target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_x_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820855' for field 'mTxtXValue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtXValue = (com.obravia.android.widget.ObraviaTextView) view;
  }

  public static void reset(com.base.consult.view.chart.line.LineChartListitemView target) {
    target.mTxtXValue = null;
  }
}
