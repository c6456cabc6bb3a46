/*
 * Binds the fragment's contact list from the given source by id; a missing list view makes inject
 * throw IllegalStateException instead of leaving the field null.
 */
package com.base.consult.contactpicker;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.base.consult.R;

public class SelectContactFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.contactpicker.SelectContactFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.lst_contacts);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820805' for field 'mLstContacts' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLstContacts = (ListView) view;
  }

  /**
   * Clears the list reference so the fragment no longer holds the view after reset.
   */
  public static void reset(com.base.consult.contactpicker.SelectContactFragment target) {
    target.mLstContacts = null;
  }
}
