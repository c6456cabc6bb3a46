/*
 * Holds an app URI as separate parts (scheme, host, path segments, query arguments) that callers
 * change through chained setters, then turns them back into a Uri with build.
 */
package com.base.consult.navigation;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.base.consult.utils.UriUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds app URIs: the app's scheme, a route such as "messages/detail?messageId={messageId}"
 * (its first segment is the host, the module name) and query arguments that replace the route's
 * placeholders.
 */
public class UriBuilder {

    /**
     * Set from the app scheme constant by the Context constructors and replaced by every setUri,
     * which is what setPaths prefixes each new route with.
     */
    private String mScheme;
    private String mHost;
    private List<String> mPaths = new ArrayList<>();
    private Map<String, String> mArguments = new LinkedHashMap<>();

    public static UriBuilder Builder(@NonNull Context context) {
        return new UriBuilder(context);
    }

    public UriBuilder(@NonNull Context context) {
        String scheme = UriConstants.getScheme(context);
        // Keeps only the part before the first colon of the constant, so the constant must contain
        // a colon or substring throws.
        mScheme = scheme.substring(0, scheme.indexOf(':'));
    }

    public UriBuilder(@NonNull Context context, String paths) {
        this(context);
        setPaths(paths);
    }

    public UriBuilder(String uri) {
        setUri(Uri.parse(uri));
    }

    /**
     * A route relative to the scheme, with an optional query: "login?root=1".
     */
    public UriBuilder setPaths(String paths) {
        return setUri(Uri.parse(mScheme + "://" + paths));
    }

    public UriBuilder setUri(Uri uri) {
        mScheme = uri.getScheme();
        mHost = uri.getHost();
        // The segments are copied so that the builder's list stays separate from the parsed Uri.
        mPaths = new ArrayList<>(uri.getPathSegments());
        mArguments = UriUtils.getParameters(uri);
        return this;
    }

    public UriBuilder setArguments(String key, String value) {
        // Putting a key that is already there replaces its value, so each key appears once in the
        // built query.
        mArguments.put(key, value);
        return this;
    }

    public UriBuilder setParam(String key, String value) {
        return setArguments(key, value);
    }

    public UriBuilder removeArgument(String key) {
        mArguments.remove(key);
        return this;
    }

    public Uri build() {
        // appendPath and appendQueryParameter encode each part, so segments and values are passed
        // in unencoded.
        Uri.Builder builder = new Uri.Builder().scheme(mScheme).authority(mHost);
        for (String path : mPaths) {
            builder.appendPath(path);
        }
        for (Map.Entry<String, String> argument : mArguments.entrySet()) {
            builder.appendQueryParameter(argument.getKey(), argument.getValue());
        }
        return builder.build();
    }
}
