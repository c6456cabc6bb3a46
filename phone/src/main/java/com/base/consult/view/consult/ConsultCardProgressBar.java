/*
 * Draws a consult card's usage: an unlimited label, a free mark, or a bar with its percentage. It
 * inflates its own layout and injects the child views in the constructor, so setProgress can be
 * called as soon as the view exists. setProgress first sets the labels, then either hides the bar
 * or sizes it by weight and sets its text.
 */
package com.base.consult.view.consult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.base.consult.R;
import com.obravia.android.widget.ObraviaTextView;

/**
 * Usage bar of a consult card: the used share with its percentage, or "unlimited", or the free
 * mark; nothing when the card has no usage figure.
 */
public class ConsultCardProgressBar extends LinearLayout {

    @InjectView(R.id.consult_card_progress_value_layout)
    View mConsultCardProgressValueLayout;
    @InjectView(R.id.consult_card_progress_bar)
    LinearLayout mConsultCardProgressBar;
    @InjectView(R.id.txt_consult_card_progress_perc)
    ObraviaTextView mTxtConsultCardProgressPerc;
    @InjectView(R.id.consult_card_progress_perc)
    LinearLayout mConsultCardProgressPerc;
    @InjectView(R.id.consult_card_progress_unlimited)
    ObraviaTextView mConsultCardProgressUnlimited;
    @InjectView(R.id.consult_card_progress_free)
    ImageView mConsultCardProgressFree;
    @InjectView(R.id.consult_card_progress)
    LinearLayout mConsultCardProgress;

    public ConsultCardProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_consult_card_progress, this);
        ButterKnife.inject(this);
    }

    /**
     * @param percentage used share 0-100, or null for none
     */
    public void setProgress(Integer percentage, boolean unlimited, boolean free) {
        // Unlimited wins over free: with both true only the unlimited label shows.
        mConsultCardProgressUnlimited.setVisibility(unlimited ? VISIBLE : GONE);
        mConsultCardProgressFree.setVisibility(free && !unlimited ? VISIBLE : GONE);
        // Any of these three cases hides the bar and returns early, leaving its weight and text as
        // the last call set them.
        if (unlimited || free || percentage == null) {
            mConsultCardProgress.setVisibility(GONE);
            return;
        }
        // Clamps to 0 to 100, e.g. 130 gives 100 and -5 gives 0.
        int value = Math.max(0, Math.min(100, percentage));
        LayoutParams params = (LayoutParams) mConsultCardProgressValueLayout.getLayoutParams();
        // The value part's layout weight equals the clamped share, e.g. 40 gives weight 40.
        params.weight = value;
        mConsultCardProgressValueLayout.setLayoutParams(params);
        // The text uses the clamped value too, so an input of 130 reads as 100.
        mTxtConsultCardProgressPerc.setText(getContext().getString(R.string.consult_percentage, value));
        mConsultCardProgress.setVisibility(VISIBLE);
    }
}
