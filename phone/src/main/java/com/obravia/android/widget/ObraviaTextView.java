package com.obravia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The maker's TextView.
 */
public class ObraviaTextView extends TextView {

    public ObraviaTextView(Context context) {
        super(context);
    }

    public ObraviaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObraviaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextCompat(CharSequence text) {
        setText(text);
    }
}
