/*
 * Looks up a string resource by name at run time, returning an empty string for null input or any
 * lookup failure.
 */
package com.base.consult.module.util;

import android.content.Context;

public class ResourceUtils {
    public static String getStringResourceByName(Context context, String resource) {
        try {
            if (context == null || resource == null) {
                return "";
            }

            String packageName = context.getPackageName();
            // The name is upper-cased first, so abc finds the resource named ABC; an unknown name
            // yields id 0, getString then throws, and the catch returns an empty string.
            int resId = context.getResources().getIdentifier(resource.toUpperCase(), "string", packageName);
            return context.getString(resId);

        } catch (Exception e) {
            return "";
        }
    }
}
