package com.obravia.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.wearable.view.ActionLabel;
import android.util.AttributeSet;

import be.draberex.consult.wear.R;

import com.obravia.android.text.TypefaceUtil;

public class ObraviaActionLabel extends ActionLabel {

    public ObraviaActionLabel(Context context) {
        super(context);
        construct(context, null, 0);
    }

    public ObraviaActionLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        construct(context, attrs, defStyle);
    }

    public ObraviaActionLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        construct(context, attrs, 0);
    }

    /**
     * Applies the font given by the first attribute of the
     * {@code ObraviaTextView} styleable, if any.
     *
     * @param context  {@link Context} Context to use
     * @param attrs    {@link AttributeSet}
     * @param defStyle {@link Integer}
     */
    private void construct(Context context,
                           AttributeSet attrs, int defStyle) {
        // defStyle is the default style attribute, as the superclass constructor takes it.
        TypedArray values = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ObraviaTextView, defStyle, 0);
        try {
            // Skipped in edit mode, so layout previews show the default typeface.
            if (!isInEditMode()) {
                // An unset attribute gives null and keeps the default typeface.
                final String name = values.getString(R.styleable.ObraviaTextView_obraviaFont);
                if (name != null) {
                    final Typeface typeface = TypefaceUtil.load(context, name);
                    setTypeface(typeface);
                }
            }
        } finally {
            // Recycled in finally, so the array is released even if loading the font throws.
            values.recycle();
        }
    }
}
