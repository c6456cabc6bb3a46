package com.obravia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The maker's seek bar.
 */
public class ObraviaSeekBar extends SeekBar {

    public ObraviaSeekBar(Context context) {
        super(context);
    }

    public ObraviaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObraviaSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
