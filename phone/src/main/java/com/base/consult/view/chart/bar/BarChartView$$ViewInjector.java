/*
 * Binds the bar container of a BarChartView: inject finds lin_bars in source, casts it to
 * LinearLayout and stores it in mLinBars, and reset drops that reference by nulling the field.
 */
package com.base.consult.view.chart.bar;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class BarChartView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.view.chart.bar.BarChartView target, Object source) {
    View view;
    view = finder.findById(source, R.id.lin_bars);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820937' for field 'mLinBars' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLinBars = (android.widget.LinearLayout) view;
  }

  public static void reset(com.base.consult.view.chart.bar.BarChartView target) {
    // Only the field is cleared; the view itself is left in its parent.
    target.mLinBars = null;
  }
}
