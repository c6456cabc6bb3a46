/*
 * Binds the name and cost text views of an order row into the row's fields after its layout is
 * inflated, and throws IllegalStateException when either id is missing. OrderListitemView triggers
 * this through ButterKnife.inject(this), and reset clears both fields again.
 */
package com.base.consult.module.common.views;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class OrderListitemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.common.views.OrderListitemView target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820852' for field 'mTxtName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtName = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_cost);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820872' for field 'mTxtCost' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCost = (com.obravia.android.widget.ObraviaTextView) view;
  }

  /**
   * Clears the fields in the same order that inject assigned them, and a later bind on the row
   * needs inject to run again first.
   */
  public static void reset(com.base.consult.module.common.views.OrderListitemView target) {
    target.mTxtName = null;
    target.mTxtCost = null;
  }
}
