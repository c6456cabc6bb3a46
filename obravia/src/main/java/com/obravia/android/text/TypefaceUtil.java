package com.obravia.android.text;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads fonts from the app's assets by their asset name (e.g. "fonts/OpenSans-Bold.ttf"), each
 * once: a Typeface is kept for every name loaded.
 */
public final class TypefaceUtil {

    private static final Map<String, Typeface> sTypefaces = new HashMap<>();

    private TypefaceUtil() {
    }

    public static synchronized Typeface load(Context context, String name) {
        Typeface typeface = sTypefaces.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), name);
            sTypefaces.put(name, typeface);
        }
        return typeface;
    }
}
