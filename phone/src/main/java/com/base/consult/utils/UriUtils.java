package com.base.consult.utils;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helpers for app URIs.
 */
public class UriUtils {

    /**
     * The query parameters of the URI, in their order; a repeated name keeps its first value.
     */
    public static Map<String, String> getParameters(Uri uri) {
        Map<String, String> parameters = new LinkedHashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                parameters.put(name, uri.getQueryParameter(name));
            }
        }
        return parameters;
    }
}
