/*
 * Binds the two views of a SearchResultListitem: inject finds the description text and the
 * separator in the source and assigns them to the item's fields, and reset sets both back to null.
 */
package com.base.consult.module.search.view;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class SearchResultListitem$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.search.view.SearchResultListitem target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820865' for field 'mTxtDesc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtDesc = (ObraviaTextView) view;
    // Reached only after the description view was found, so a missing separator throws when
    // mTxtDesc has already been set.
    view = finder.findById(source, R.id.seperator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820842' for field 'mSeperator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSeperator = view;
  }

  public static void reset(com.base.consult.module.search.view.SearchResultListitem target) {
    target.mTxtDesc = null;
    target.mSeperator = null;
  }
}
