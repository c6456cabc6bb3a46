package com.obravia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The maker's EditText.
 */
public class ObraviaEditText extends EditText {

    public ObraviaEditText(Context context) {
        super(context);
    }

    public ObraviaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObraviaEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
