/*
 * A list row for one ISearchResult. After inflation ButterKnife binds the label text and the
 * separator, and bind shows the result's label.
 */
package com.base.consult.module.search.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.view.IBindableView;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.module.search.ISearchResult;

/**
 * Row of the search results: the label of a hit above a separator line.
 */
public class SearchResultListitem extends LinearLayout implements IBindableView<ISearchResult> {

    @InjectView(R.id.txt_desc)
    ObraviaTextView mTxtDesc;
    @InjectView(R.id.seperator)
    View mSeperator;

    public SearchResultListitem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run after inflation so the child views exist; calling bind earlier would hit a null
        // mTxtDesc.
        ButterKnife.inject(this);
    }

    @Override
    public void bind(@NonNull ISearchResult model) {
        // Only the label is shown; the fragment's click listener reads the target Uri, and the
        // separator is left as the layout sets it.
        mTxtDesc.setText(model.getLabel());
    }
}
