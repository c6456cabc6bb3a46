package com.base.consult.view.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.base.consult.R;
import com.obravia.android.widget.ObraviaButton;

/**
 * Shown by the feed instead of the card list when there is no card, with a button that opens
 * the consult panel. It carries the id feed_empty itself, which its injector looks up (and finds
 * this view).
 */
public class FeedEmptyView extends LinearLayout {

    @InjectView(R.id.btn_empty_feed_open_consult)
    ObraviaButton mBtnEmptyFeedOpenConsult;
    @InjectView(R.id.feed_empty)
    FeedEmptyView mFeedEmpty;

    public FeedEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_feed_empty, this);
        ButterKnife.inject(this);
    }

    public void setOnOpenConsultListener(OnClickListener listener) {
        mBtnEmptyFeedOpenConsult.setOnClickListener(listener);
    }
}
