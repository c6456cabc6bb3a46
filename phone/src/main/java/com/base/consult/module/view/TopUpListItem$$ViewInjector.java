/*
 * Binds three child views of a TopUpListItem to its fields, and clears them again. inject looks up
 * each id through the given finder in a fixed order and throws IllegalStateException at the first
 * id it cannot find. reset nulls the same three fields.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TopUpListItem$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.view.TopUpListItem target, Object source) {
    View view;
    // The finder passed in decides how source is searched, so this code does not depend on what
    // kind of object source is.
    view = finder.findById(source, R.id.txt_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820829' for field 'mTxtValue' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The view under txt_value must be an ObraviaTextView, or the cast throws
    // ClassCastException.
    target.mTxtValue = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.img_direction);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820933' for field 'imgDirection' was not found. If this view is optional add '@Optional' annotation.");
    }
    // img_direction must be an ImageView, or the cast throws ClassCastException.
    target.imgDirection = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.txt_initiator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820934' for field 'txtInitiator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtInitiator = (com.obravia.android.widget.ObraviaTextView) view;
  }

  /**
   * Once this runs, code that reads these fields sees null until inject is called again.
   */
  public static void reset(com.base.consult.module.view.TopUpListItem target) {
    target.mTxtValue = null;
    target.imgDirection = null;
    target.txtInitiator = null;
  }
}
