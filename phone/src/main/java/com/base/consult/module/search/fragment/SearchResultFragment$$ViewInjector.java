/*
 * Binds the search result list of a SearchResultFragment: inject looks up R.id.lst_search in the
 * source and stores it in mLstSearch, throwing IllegalStateException when it is absent, and reset
 * clears the field again.
 */
package com.base.consult.module.search.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.base.consult.R;

public class SearchResultFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.search.fragment.SearchResultFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.lst_search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820804' for field 'mLstSearch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLstSearch = (ListView) view;
  }

  public static void reset(com.base.consult.module.search.fragment.SearchResultFragment target) {
    target.mLstSearch = null;
  }
}
