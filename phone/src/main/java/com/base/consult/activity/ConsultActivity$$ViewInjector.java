/*
 * Sets a ConsultActivity's mViewLoading from the view with id view_loading found in the source,
 * and reset nulls it again; a source without that view makes inject throw IllegalStateException
 * instead of leaving the field null.
 */
package com.base.consult.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class ConsultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.activity.ConsultActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.view_loading);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.view_loading + "' for field 'mViewLoading' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mViewLoading = view;
  }

  public static void reset(com.base.consult.activity.ConsultActivity target) {
    target.mViewLoading = null;
  }
}
