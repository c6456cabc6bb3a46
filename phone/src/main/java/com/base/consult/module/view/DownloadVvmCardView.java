/*
 * Wires the card's call-to-action button, once the layout is inflated, to open an external store
 * page; the card keeps no other state.
 */
package com.base.consult.module.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.base.consult.R;
import com.base.consult.view.cards.general.CardView;

/**
 * The voicemail promo card (DownloadVvmCard): its button opens the store page of the voicemail
 * app.
 */
public class DownloadVvmCardView extends CardView {

    public DownloadVvmCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookup runs in onFinishInflate because btn_cta exists only once the card's children
        // are inflated, so the layout must contain that id.
        findViewById(R.id.btn_cta).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store details page is addressed by the package name kept in the
                // vvm_package_name string resource, so changing the target app only needs that
                // resource.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getString(R.string.vvm_package_name))));
            }
        });
    }
}
