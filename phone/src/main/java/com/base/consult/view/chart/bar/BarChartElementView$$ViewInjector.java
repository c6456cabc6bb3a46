/*
 * Looks up the three child views a BarChartElementView needs and stores them in its fields, and
 * reset sets the same three fields back to null. inject checks them in a fixed order: progress,
 * then month letter, then masked container. It stops with IllegalStateException at the first id
 * that is missing, so fields bound before that point stay set.
 */
package com.base.consult.view.chart.bar;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class BarChartElementView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.view.chart.bar.BarChartElementView target, Object source) {
    View view;
    view = finder.findById(source, R.id.progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820721' for field 'mProgress' was not found. If this view is optional add '@Optional' annotation.");
    }
    // mProgress is kept as a plain View, so any view type in the layout is accepted here; only the
    // next two lookups are cast.
    target.mProgress = view;
    view = finder.findById(source, R.id.txt_month_letter);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820939' for field 'mTxtMonthLetter' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtMonthLetter = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.masked_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820938' for field 'mContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mContainer = (android.widget.FrameLayout) view;
  }

  public static void reset(com.base.consult.view.chart.bar.BarChartElementView target) {
    target.mProgress = null;
    target.mTxtMonthLetter = null;
    target.mContainer = null;
  }
}
