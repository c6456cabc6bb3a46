package com.obravia.android.widget;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context wrapper put around an activity for its views; views reach the activity through
 * {@link #getBaseContext()}.
 */
public class ContextWrapperEdgeEffect extends ContextWrapper {

    public ContextWrapperEdgeEffect(Context base) {
        super(base);
    }
}
