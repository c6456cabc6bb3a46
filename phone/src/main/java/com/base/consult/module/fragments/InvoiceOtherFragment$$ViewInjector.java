/*
 * Binds three views of an InvoiceOtherFragment: a message text view, a loading layout and an
 * invoice header view. inject finds each one in source through the finder, throws
 * IllegalStateException if it is absent and casts it to the field's type. reset clears the same
 * three fields.
 */
package com.base.consult.module.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class InvoiceOtherFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.fragments.InvoiceOtherFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_message);
    // The check comes before the cast, so a missing view gives this descriptive error instead of a
    // null field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820783' for field 'mTxtMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtMessage = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.loading_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820788' for field 'mLoadingView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoadingView = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.invoice_other_header_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820850' for field 'mInvoiceOtherHeaderView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Binding order differs from the topup variant but has no effect except on which fields are
    // already set when a lookup fails.
    target.mInvoiceOtherHeaderView = (com.base.consult.module.view.InvoiceOtherHeaderView) view;
  }

  /**
   * Nulls every field bound in inject, so the fragment keeps no references to the views.
   */
  public static void reset(com.base.consult.module.fragments.InvoiceOtherFragment target) {
    target.mTxtMessage = null;
    target.mLoadingView = null;
    target.mInvoiceOtherHeaderView = null;
  }
}
