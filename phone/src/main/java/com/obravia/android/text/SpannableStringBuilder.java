package com.obravia.android.text;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Builds a Spannable of a text in a font from the assets (the font's asset name is a string
 * resource).
 */
public class SpannableStringBuilder {

    private final Context mContext;
    private final CharSequence mText;
    private Typeface mTypeface;

    public SpannableStringBuilder(Context context, CharSequence text) {
        mContext = context;
        mText = text;
    }

    public SpannableStringBuilder setTypeface(@StringRes int fontName) {
        mTypeface = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(fontName));
        return this;
    }

    public Spannable build() {
        SpannableString spannable = new SpannableString(mText);
        if (mTypeface != null) {
            spannable.setSpan(new TypefaceSpan(mTypeface), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private static class TypefaceSpan extends MetricAffectingSpan {

        private final Typeface mTypeface;

        TypefaceSpan(Typeface typeface) {
            mTypeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            paint.setTypeface(mTypeface);
        }
    }
}
