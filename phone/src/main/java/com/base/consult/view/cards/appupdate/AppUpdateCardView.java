/*
 * A card whose call-to-action button opens the store URL held in R.string.play_store_app_url
 * through an ACTION_VIEW intent. The listener is attached in onFinishInflate, because btn_cta
 * exists only once the layout's children are inflated.
 */
package com.base.consult.view.cards.appupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.base.consult.R;
import com.base.consult.view.cards.general.CardView;

/**
 * The app-update card: its button opens the app's store page.
 */
public class AppUpdateCardView extends CardView {

    public AppUpdateCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.btn_cta).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL string is read when the button is tapped, not when the view is built.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getString(R.string.play_store_app_url))));
            }
        });
    }
}
