/*
 * Fills six view fields of a PaymentTypeFragment from a source through a ButterKnife Finder, and
 * reset sets all six back to null. Each lookup must find its view, or inject throws
 * IllegalStateException.
 */
package com.base.consult.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class PaymentTypeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.fragment.PaymentTypeFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.lin_listitems);
    // Lookups stop at the first missing view, so fields bound before it stay set while later ones
    // keep their old values; e.g. if lin_cards is absent, the first three fields are assigned and
    // the last three are not.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820801' for field 'mLinListitems' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLinListitems = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.btn_load_more);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820802' for field 'mBtnLoadMore' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Both btn_load_more and lin_listitems must be LinearLayouts, or the cast throws
    // ClassCastException.
    target.mBtnLoadMore = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.view_bottom_bg);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820803' for field 'mViewBottomBg' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Stored as a plain View with no cast, so any view type is accepted for this id.
    target.mViewBottomBg = view;
    view = finder.findById(source, R.id.lin_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820800' for field 'mLinCards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLinCards = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.grid_payment_types);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820980' for field 'mGridPaymentTypes' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mGridPaymentTypes = (com.base.consult.view.cards.general.Grid.CoasterBottomGrid) view;
    view = finder.findById(source, R.id.txt_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820737' for field 'txtTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtTitle = (com.obravia.android.widget.ObraviaTextView) view;
  }

  /**
   * Clears every field that inject sets, so no view reference outlives the layout.
   */
  public static void reset(com.base.consult.fragment.PaymentTypeFragment target) {
    target.mLinListitems = null;
    target.mBtnLoadMore = null;
    target.mViewBottomBg = null;
    target.mLinCards = null;
    target.mGridPaymentTypes = null;
    target.txtTitle = null;
  }
}
