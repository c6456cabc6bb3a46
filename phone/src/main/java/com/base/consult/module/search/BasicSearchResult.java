package com.base.consult.module.search;

import android.net.Uri;

/**
 * A search hit that opens a URI, shown with a label.
 */
public class BasicSearchResult implements ISearchResult {

    private final Uri mUri;
    private final String mLabel;

    public BasicSearchResult(Uri uri, String label) {
        mUri = uri;
        mLabel = label;
    }
}
