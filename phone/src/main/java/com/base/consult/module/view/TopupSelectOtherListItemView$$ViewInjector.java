/*
 * Binds the contact image, name text and separator of a list item for choosing another contact. A
 * missing id throws IllegalStateException. reset clears all three fields.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class TopupSelectOtherListItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.view.TopupSelectOtherListItemView target, Object source) {
    View view;
    view = finder.findById(source, R.id.img_contact);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820851' for field 'mImgContact' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImgContact = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.txt_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820852' for field 'mTxtName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtName = (com.obravia.android.widget.ObraviaTextView) view;
    // The separator is stored as a plain View without a cast, so any widget type under this id is
    // accepted.
    view = finder.findById(source, R.id.seperator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820842' for field 'mSeperator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSeperator = view;
  }

  /**
   * Nulls the three fields set in inject.
   */
  public static void reset(com.base.consult.module.view.TopupSelectOtherListItemView target) {
    target.mImgContact = null;
    target.mTxtName = null;
    target.mSeperator = null;
  }
}
