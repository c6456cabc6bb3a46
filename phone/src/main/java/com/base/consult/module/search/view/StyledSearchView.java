package com.base.consult.module.search.view;

import android.content.Context;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;

/**
 * The app's search field in the toolbar (action view of R.menu.menu_search).
 */
public class StyledSearchView extends SearchView {

    public StyledSearchView(Context context) {
        super(context);
    }

    public StyledSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
