/*
 * Wires a LineChart to the ten views it reads from its layout: the callout title, description and
 * container, six y-axis labels and a TwoWayView. inject resolves each id through the finder
 * against source, throws IllegalStateException on the first one that is absent and casts the rest
 * to the field types; reset nulls the same ten fields. Fields are set as they are found, so a
 * failure part way leaves the earlier fields filled and the later ones as they were.
 */
package com.base.consult.view.chart.line;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class LineChart$$ViewInjector {
  /**
   * source is typed as Object because the finder decides how to search it, so it must be the kind
   * of object that finder expects, for example a view or an activity.
   */
  public static void inject(ButterKnife.Finder finder, final com.base.consult.view.chart.line.LineChart target, Object source) {
    View view;
    // The callout ids are txt_callout and txt_desc, which do not match the field names; renaming
    // the fields alone does not change which views are looked up.
    view = finder.findById(source, R.id.txt_callout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820864' for field 'mTxtCalloutTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCalloutTitle = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820865' for field 'mTxtCalloutDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCalloutDesc = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.lin_callout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820863' for field 'mLinCallout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLinCallout = (android.widget.LinearLayout) view;
    // The six y-axis labels are bound from 5 down to 0. Each must be an ObraviaTextView, or the
    // cast throws ClassCastException.
    view = finder.findById(source, R.id.txt_y_axis_5);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820856' for field 'mTxtYAxis5' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtYAxis5 = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_y_axis_4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820857' for field 'mTxtYAxis4' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtYAxis4 = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_y_axis_3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820858' for field 'mTxtYAxis3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtYAxis3 = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_y_axis_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820859' for field 'mTxtYAxis2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtYAxis2 = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_y_axis_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820860' for field 'mTxtYAxis1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtYAxis1 = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_y_axis_0);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820861' for field 'mTxtYAxis0' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtYAxis0 = (com.obravia.android.widget.ObraviaTextView) view;
    // The list view is bound last, after all six labels, so a layout missing only this id fails
    // after every label field has been assigned.
    view = finder.findById(source, R.id.twowayview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820862' for field 'mTwowayview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTwowayview = (org.lucasr.twowayview.widget.TwoWayView) view;
  }

  /**
   * Clears all ten fields in the order inject set them, without touching the views themselves, so
   * the target must be injected again before those fields are read.
   */
  public static void reset(com.base.consult.view.chart.line.LineChart target) {
    target.mTxtCalloutTitle = null;
    target.mTxtCalloutDesc = null;
    target.mLinCallout = null;
    target.mTxtYAxis5 = null;
    target.mTxtYAxis4 = null;
    target.mTxtYAxis3 = null;
    target.mTxtYAxis2 = null;
    target.mTxtYAxis1 = null;
    target.mTxtYAxis0 = null;
    target.mTwowayview = null;
  }
}
