/*
 * Looks up each annotated child view of a MessageView through the given finder and assigns it to
 * the matching field. A missing id fails fast with an IllegalStateException that names the field.
 * reset clears the same six fields so the view no longer holds them.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class MessageView$$ViewInjector {
  /**
   * source is the object the finder searches; for ButterKnife.inject(view) that is the view
   * itself. Lookups run in a fixed order, so the first missing id stops the method: earlier fields
   * stay assigned and later ones stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.view.MessageView target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820737' for field 'txtTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast assumes the layout declares txt_title as a TextView or a subclass of it; any other
    // view type throws ClassCastException.
    target.txtTitle = (TextView) view;
    view = finder.findById(source, R.id.view_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820725' for field 'viewCard' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewCard = (LinearLayout) view;
    view = finder.findById(source, R.id.txt_content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820726' for field 'txtContent' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtContent = (TextView) view;
    view = finder.findById(source, R.id.img_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820739' for field 'imgStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgStatus = (ImageView) view;
    view = finder.findById(source, R.id.txt_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820740' for field 'txtStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtStatus = (TextView) view;
    view = finder.findById(source, R.id.txt_time_ago);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820738' for field 'mTxtTimeAgo' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This must be an ObraviaTextView, because a plain TextView fails the cast.
    target.mTxtTimeAgo = (ObraviaTextView) view;
  }

  /**
   * Nulls only the view fields; the injected RouteManager and view model are left as they are.
   */
  public static void reset(com.base.consult.module.view.MessageView target) {
    target.txtTitle = null;
    target.viewCard = null;
    target.txtContent = null;
    target.imgStatus = null;
    target.txtStatus = null;
    target.mTxtTimeAgo = null;
  }
}
