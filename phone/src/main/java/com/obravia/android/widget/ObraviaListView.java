/*
 * A list view that adds nothing of its own: each of its three constructors only hands its
 * arguments to the matching ListView constructor.
 */
package com.obravia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The maker's list view.
 */
public class ObraviaListView extends ListView {

    public ObraviaListView(Context context) {
        super(context);
    }

    public ObraviaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObraviaListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
