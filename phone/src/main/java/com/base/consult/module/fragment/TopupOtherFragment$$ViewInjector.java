/*
 * Binds three views of a TopupOtherFragment to its fields using ButterKnife. inject finds each
 * view by resource id in source through the finder, throws if one is absent and casts it to the
 * field's type. reset sets the same three fields back to null, so the fragment stops referencing
 * them. inject must run before the fragment reads these fields.
 */
package com.base.consult.module.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TopupOtherFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.fragment.TopupOtherFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.loading_view);
    // A missing view throws right away; fields bound before it stay set and those after it stay
    // untouched.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820788' for field 'mLoadingView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout holds another view type under this id.
    target.mLoadingView = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.topup_other_header_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820935' for field 'mTopupOtherHeaderView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTopupOtherHeaderView = (com.base.consult.module.view.TopupOtherHeaderView) view;
    view = finder.findById(source, R.id.txt_message);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820783' for field 'mTxtMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtMessage = (com.obravia.android.widget.ObraviaTextView) view;
  }

  /**
   * Clears exactly the fields inject assigns; a new binding has to be added in both methods.
   */
  public static void reset(com.base.consult.module.fragment.TopupOtherFragment target) {
    target.mLoadingView = null;
    target.mTopupOtherHeaderView = null;
    target.mTxtMessage = null;
  }
}
