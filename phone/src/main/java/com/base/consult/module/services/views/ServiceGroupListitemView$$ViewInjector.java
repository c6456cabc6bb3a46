/*
 * Looks up the two child views that ServiceGroupListitemView needs by resource id through the
 * given Finder and stores them in the target's package-visible fields. reset clears those fields
 * again.
 */
package com.base.consult.module.services.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class ServiceGroupListitemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.services.views.ServiceGroupListitemView target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_title);
    // A missing required view stops with IllegalStateException at injection time, so a layout
    // without this id fails at once rather than later with a NullPointerException in bind.
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '2131820737' for field 'mTxtTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout declares a different widget type under this
    // id.
    target.mTxtTitle = (ObraviaTextView) view;
    view = finder.findById(source, R.id.lin_services);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '2131820926' for field 'mLinServices' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLinServices = (LinearLayout) view;
  }

  public static void reset(com.base.consult.module.services.views.ServiceGroupListitemView target) {
    target.mTxtTitle = null;
    target.mLinServices = null;
  }
}
