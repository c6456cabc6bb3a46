/*
 * Loads an outside payment page in a web view and hides a loading view once a page finishes. The
 * page address comes from the fragment's own Uri, and a later result Uri closes this fragment and
 * is routed onward.
 */
package com.base.consult.payment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.navigation.RouteManager;

/**
 * The payment provider's page in a web view (its address is the "url" argument of the fragment's
 * Uri). The provider ends by sending the app's own result Uri (payaccept, paydecline, ...), which
 * the dashboard hands to this fragment: it closes and routes that Uri.
 */
public class WebPaymentFragment extends ConsultFragment {

    private static final String ARG_URL = "url";

    @InjectView(R.id.webview)
    WebView mWebview;
    @InjectView(R.id.loading_view)
    LinearLayout mLoadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_payment, container, false);
        ButterKnife.inject(this, view);
        // onPageFinished fires for each page the provider loads, and setting GONE again is
        // harmless.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // ButterKnife.reset nulls the injected views in onDestroyView, so a page that
                // finishes after that must not touch the loading view.
                if (mLoadingView != null) {
                    mLoadingView.setVisibility(View.GONE);
                }
            }
        });
        Uri uri = getUri();
        // Without a url argument nothing is loaded and the loading view stays up.
        if (uri != null && uri.getQueryParameter(ARG_URL) != null) {
            mWebview.loadUrl(uri.getQueryParameter(ARG_URL));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the view references before the superclass teardown keeps this fragment from
        // holding the destroyed views.
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    public void onNewIntent(@NonNull Uri uri, @NonNull ConsultActivity act) {
        // The payment fragment is popped first, so the routed result screen replaces it rather
        // than stacking above it.
        act.popBackStack();
        ApplicationController.from(act).get(RouteManager.class).navigate(act, uri);
    }

    @Nullable
    @Override
    public String getTitle(@NonNull Activity activity) {
        return activity.getString(R.string.payment_title);
    }

    @Override
    public Class<? extends AbstractModule> getModuleType() {
        return null;
    }

    @Override
    public boolean canGoBack() {
        return true;
    }
}
