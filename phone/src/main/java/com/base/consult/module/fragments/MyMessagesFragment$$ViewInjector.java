/*
 * Binds the three views that MyMessagesFragment declares by looking up each id in the given source
 * through ButterKnife's Finder, and throws as soon as one is missing. reset clears the same three
 * fields again.
 */
package com.base.consult.module.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.base.consult.R;

public class MyMessagesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.fragments.MyMessagesFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_messages);
    // A missing view throws before the later lookups run, so fields assigned earlier in this call
    // stay set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820796' for field 'listMessages' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is unchecked, so a view of another type under this id raises ClassCastException.
    target.listMessages = (ListView) view;

    view = finder.findById(source, R.id.btn_createmessage);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820706' for field 'btnCreateMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btnCreateMessage = (LinearLayout) view;

    view = finder.findById(source, R.id.empty);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820705' for field 'emptyView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.emptyView = (LinearLayout) view;

  }

  /**
   * Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
   */
  public static void reset(com.base.consult.module.fragments.MyMessagesFragment target) {
    target.listMessages = null;
    target.btnCreateMessage = null;
    target.emptyView = null;

  }
}
