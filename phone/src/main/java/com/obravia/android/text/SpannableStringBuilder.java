package com.obravia.android.text;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

/**
 * Styles a whole text: each call adds a span over all of it.
 */
public class SpannableStringBuilder {

    private final Context mContext;
    private final SpannableString mText;

    public SpannableStringBuilder(Context context, CharSequence text) {
        mContext = context;
        mText = new SpannableString(text);
    }

    /**
     * Sets the font whose name the string resource holds.
     */
    public SpannableStringBuilder setTypeface(@StringRes int fontNameRes) {
        return span(new TypefaceSpan(TypefaceUtil.load(mContext, mContext.getString(fontNameRes))));
    }

    public SpannableStringBuilder underline() {
        return span(new UnderlineSpan());
    }

    public Spannable build() {
        return mText;
    }

    private SpannableStringBuilder span(Object span) {
        mText.setSpan(span, 0, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
