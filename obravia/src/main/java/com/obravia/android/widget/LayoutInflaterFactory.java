package com.obravia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obravia.android.text.TypefaceUtil;

/**
 * Inflater factory that gives text views the font a layout names in their {@code obraviaFont}
 * attribute (an asset name, loaded by {@link TypefaceUtil}). Tags without it are left to the
 * inflater (null is returned).
 */
public class LayoutInflaterFactory implements LayoutInflater.Factory2 {

    private static final String FONT_ATTRIBUTE = "obraviaFont";

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        String font = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (FONT_ATTRIBUTE.equals(attrs.getAttributeName(i))) {
                font = attrs.getAttributeValue(i);
            }
        }
        if (font == null) {
            return null;
        }
        View view;
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = name.indexOf('.') == -1
                    ? inflater.createView(name, "android.widget.", attrs)
                    : inflater.createView(name, null, attrs);
        } catch (ClassNotFoundException e) {
            throw new InflateException(name, e);
        }
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(TypefaceUtil.load(context, font));
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
