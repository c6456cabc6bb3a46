/*
 * Binds the progress bar and web view of a WebFragment from a source through a ButterKnife Finder,
 * and reset clears both fields.
 */
package com.base.consult.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class WebFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.fragment.WebFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.prg_webb);
    // Lookups run in order, so if web_view is missing, mPrgWebb is already assigned when
    // IllegalStateException is thrown.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820831' for field 'mPrgWebb' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPrgWebb = (android.widget.ProgressBar) view;
    view = finder.findById(source, R.id.web_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820832' for field 'mWebView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if web_view is not an ObraviaWebView.
    target.mWebView = (com.obravia.android.widget.ObraviaWebView) view;
  }

  public static void reset(com.base.consult.fragment.WebFragment target) {
    target.mPrgWebb = null;
    target.mWebView = null;
  }
}
