package com.obravia.android.data.api.uri;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * URI helpers.
 */
public final class UriUtils {

    private UriUtils() {
    }

    /**
     * The query parameters of the URI by name (the first value of a repeated name).
     */
    public static Map<String, String> getParameters(Uri uri) {
        Map<String, String> parameters = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, uri.getQueryParameter(name));
        }
        return parameters;
    }
}
