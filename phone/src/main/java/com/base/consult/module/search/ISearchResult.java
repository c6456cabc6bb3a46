package com.base.consult.module.search;

import android.net.Uri;

/**
 * One hit of the in-app search that a module offers through getSearchResults: the label of its
 * row and the Uri that tapping it routes.
 */
public interface ISearchResult {

    String getLabel();

    Uri getTarget();
}
