package com.obravia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button in the font named by the first attribute of the {@code ObraviaTextView} styleable.
 */
public class ObraviaButton extends Button {

    public ObraviaButton(Context context) {
        super(context);
        ObraviaTextView.applyFont(this, null, 0);
    }

    public ObraviaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ObraviaTextView.applyFont(this, attrs, 0);
    }

    public ObraviaButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ObraviaTextView.applyFont(this, attrs, defStyle);
    }
}
