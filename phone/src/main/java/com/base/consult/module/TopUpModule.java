/*
 * Opens the top-up request screen for a Uri, but only while the module is active and an activity
 * is present. Only a single path segment "request" is handled; every other path returns false, so
 * the hit counts as unhandled. getDaggerProviders supplies a TopUpProvider built with the
 * application context, so the top-up classes can be injected.
 */
package com.base.consult.module;

import android.content.Context;
import android.net.Uri;

import com.base.consult.activity.ConsultActivity;
import com.base.consult.module.data.TopUpProvider;
import com.base.consult.navigation.INavigationObservable;
import com.base.consult.navigation.UriConstants;
import com.base.consult.topup.request.view.RequestTopupFragment;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * The top-up module (config "Topup"). Of its routes only the request (topup/request) is in this
 * code: it opens RequestTopupFragment.
 */
public class TopUpModule extends AbstractModule {

    public TopUpModule(Context context) {
        super(context);
    }

    @Override
    public boolean onUriHit(@Nullable ConsultActivity act, String moduleName, boolean root, boolean newTask, List<String> paths, Map<String, String> arguments, Uri uri, @Nullable INavigationObservable observable, boolean isExternal) {
        // An inactive module refuses its routes just like a missing activity does.
        if (!isActive() || act == null) {
            return false;
        }
        // A paths list of ["request"] matches, while ["request", "x"] or an empty list falls
        // through to false.
        if (paths.size() == 1 && "request".equals(paths.get(0))) {
            // The fragment is built from the whole Uri, not from the arguments map.
            act.navigateTo(RequestTopupFragment.getInstance(uri), true);
            return true;
        }
        return false;
    }

    @Override
    public String getModuleName() {
        return UriConstants.TOPUP_INDEX;
    }

    @Override
    public Object[] getDaggerProviders(Context appContext) {
        // A new provider object is built on every call, holding the context given here.
        return new Object[]{new TopUpProvider(appContext)};
    }
}
