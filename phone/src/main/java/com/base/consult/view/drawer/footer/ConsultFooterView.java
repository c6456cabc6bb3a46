/*
 * Shows a single line with the app's version name, set once in the constructor from BuildConfig.
 */
package com.base.consult.view.drawer.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.base.consult.BuildConfig;
import com.base.consult.R;
import com.obravia.android.widget.ObraviaTextView;

/**
 * Footer of the drawer: the app's version.
 */
public class ConsultFooterView extends LinearLayout {

    @InjectView(R.id.txt_footer)
    ObraviaTextView mTxtFooter;

    public ConsultFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_drawer_footer, this);
        ButterKnife.inject(this);
        // The version name fills the placeholder of the drawer_footer_version string; the text is
        // not updated later.
        mTxtFooter.setText(context.getString(R.string.drawer_footer_version, BuildConfig.VERSION_NAME));
    }
}
