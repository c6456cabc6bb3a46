package com.obravia.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.base.consult.R;
import com.obravia.android.text.TypefaceUtil;

/**
 * Text view in the font named by the first attribute of the {@code ObraviaTextView} styleable.
 */
public class ObraviaTextView extends TextView {

    public ObraviaTextView(Context context) {
        super(context);
        applyFont(this, null, 0);
    }

    public ObraviaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(this, attrs, 0);
    }

    public ObraviaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(this, attrs, defStyle);
    }

    public void setTextCompat(CharSequence text) {
        setText(text);
    }

    /**
     * Applies the font given by the first attribute of the {@code ObraviaTextView} styleable, if
     * any, to a text widget (skipped in edit mode).
     */
    static void applyFont(TextView view, AttributeSet attrs, int defStyle) {
        Context context = view.getContext();
        TypedArray values = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ObraviaTextView, 0, defStyle);
        try {
            if (!view.isInEditMode()) {
                final String name = values.getString(R.styleable.ObraviaTextView_obraviaFont);
                if (name != null) {
                    final Typeface typeface = TypefaceUtil.load(context, name);
                    view.setTypeface(typeface);
                }
            }
        } finally {
            values.recycle();
        }
    }
}
