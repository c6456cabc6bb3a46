package com.obravia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The maker's Button.
 */
public class ObraviaButton extends Button {

    public ObraviaButton(Context context) {
        super(context);
    }

    public ObraviaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObraviaButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
