package com.base.consult.module.search;

import android.net.Uri;

/**
 * A search hit made of a label and the Uri it opens.
 */
public class BasicSearchResult implements ISearchResult {

    private final Uri mTarget;
    private final String mLabel;

    public BasicSearchResult(Uri target, String label) {
        mTarget = target;
        mLabel = label;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public Uri getTarget() {
        return mTarget;
    }
}
