/*
 * Wires the web payment fragment's web view and loading layout into its fields from the given
 * source, and clears them again in reset.
 */
package com.base.consult.payment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.base.consult.R;

public class WebPaymentFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, WebPaymentFragment target, Object source)
  {
    View view = finder.findById(source, R.id.webview);
    // Both views are required, so a layout lacking either id throws before any later field is set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820833' for field 'mWebview' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mWebview = ((WebView)view);
    view = finder.findById(source, R.id.loading_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820788' for field 'mLoadingView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLoadingView = ((LinearLayout)view);
  }

  /**
   * Nulling the fields drops the fragment's hold on the old views.
   */
  public static void reset(WebPaymentFragment target)
  {
    target.mWebview = null;
    target.mLoadingView = null;
  }
}
