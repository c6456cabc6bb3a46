/*
 * Binds the ten views of a ConsultUsageGaugeView into the target's fields: the gauge images, the
 * percentage and its symbol, the usage type, the money and title texts, and their container. reset
 * nulls the same ten. inject searches source through the finder one id at a time. It raises
 * IllegalStateException at the first absent id and ClassCastException when a found view does not
 * match its field's type. Assignments happen as each view is found, so a failure leaves earlier
 * fields set.
 */
package com.base.consult.view.consult;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class ConsultUsageGaugeView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.view.consult.ConsultUsageGaugeView target, Object source) {
    View view;
    // All three gauge images, bg_gauge_fill, gauge_first_perc and gauge_free, must be ImageViews
    // in the layout.
    view = finder.findById(source, R.id.bg_gauge_fill);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820943' for field 'mBgGaugeFill' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBgGaugeFill = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.gauge_first_perc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820944' for field 'mGaugeFirstPerc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGaugeFirstPerc = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.gauge_free);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820945' for field 'mGaugeFree' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGaugeFree = (android.widget.ImageView) view;
    // The percentage value and its symbol are two separate text views, and both are required.
    view = finder.findById(source, R.id.txt_consult_usage_gauge_perc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820946' for field 'mTxtConsultUsageGaugePerc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtConsultUsageGaugePerc = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_consult_usage_gauge_perc_symbol);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820947' for field 'mTxtConsultUsageGaugePercSymbol' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtConsultUsageGaugePercSymbol = (com.obravia.android.widget.ObraviaTextView) view;
    // The gauge view is looked up after the first five and kept as a plain View, so any type is
    // accepted for it.
    view = finder.findById(source, R.id.gauge);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820942' for field 'mGauge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGauge = view;
    view = finder.findById(source, R.id.txt_consult_usage_type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820948' for field 'mTxtConsultUsageType' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtConsultUsageType = (com.obravia.android.widget.ObraviaTextView) view;
    // The money and title texts are resolved before their usage_text container, so a missing
    // container is reported only after both texts are stored.
    view = finder.findById(source, R.id.txt_usage_money);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820950' for field 'mTxtUsageMoney' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtUsageMoney = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_usage_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820951' for field 'mTxtUsageTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtUsageTitle = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.usage_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820949' for field 'mUsageText' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mUsageText = (android.widget.LinearLayout) view;
  }

  /**
   * Clears the fields one by one in inject's order; the views are not detached or otherwise
   * changed.
   */
  public static void reset(com.base.consult.view.consult.ConsultUsageGaugeView target) {
    target.mBgGaugeFill = null;
    target.mGaugeFirstPerc = null;
    target.mGaugeFree = null;
    target.mTxtConsultUsageGaugePerc = null;
    target.mTxtConsultUsageGaugePercSymbol = null;
    target.mGauge = null;
    target.mTxtConsultUsageType = null;
    target.mTxtUsageMoney = null;
    target.mTxtUsageTitle = null;
    target.mUsageText = null;
  }
}
