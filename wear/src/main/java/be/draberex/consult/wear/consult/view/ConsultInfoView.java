/*
 * Page view for one ConsultInfo inside a scrolling card. It shows either a circular or a simple
 * progress value, with text details below. bind stores the data and fills in the text fields. The
 * adapter then calls onPrepareFirstView or onPrepareView when the page is bound, and onFirstView
 * or onView when it is fully shown. These calls use the data stored by bind, so bind must run
 * before them. Tapping the value scrolls down to the details, and tapping the content scrolls back
 * to the top.
 */
package be.draberex.consult.wear.consult.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.wearable.view.ActionLabel;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import be.draberex.consult.wear.R;
import be.draberex.consult.wear.consult.model.pojo.ConsultInfo;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obravia.android.binding.Bindable;

/**
 * The consult info view
 */
public class ConsultInfoView extends ScrollView implements Bindable<ConsultInfo> {
    @Bind(R.id.txt_card_title)
    TextView mTxtCardTitle;
    @Bind(R.id.txt_card_description)
    TextView mTxtCardDescription;
    @Bind(R.id.txt_card_usage)
    TextView mTxtCardUsage;
    @Bind(R.id.txt_card_date)
    TextView mTxtCardDate;
    @Bind(R.id.progress_circular)
    ProgressView mCircularProgress;
    @Bind(R.id.progress_simple)
    ProgressView mSimpleProgress;
    @Bind(R.id.txt_circular_value)
    TextView mTxtCircularValue;
    @Bind(R.id.txt_simple_value)
    ActionLabel mTxtSimpleValue;
    @Bind(R.id.txt_circular_unit)
    TextView mTxtCircularUnit;
    @Bind(R.id.txt_simple_unit)
    TextView mTxtSimpleUnit;
    @Bind(R.id.txt_circular_progress_description)
    TextView mTxtCircularDescription;
    @Bind(R.id.txt_simple_progress_description)
    TextView mTxtSimpleDescription;
    @Bind(R.id.value_container)
    View mValueContainer;

    /**
     * Set by bind. The prepare and view callbacks do nothing while it is null.
     */
    private ConsultInfo mData;

    public ConsultInfoView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ConsultInfoView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child fields are bound only after inflation, so they are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(@NonNull ConsultInfo card) {
        mData = card;
        Context context = getContext();

        CharSequence mainTitle = card.getMainTitle(context);
        CharSequence title = card.getDescriptionTitle(context);
        CharSequence cardDescription = card.getDescription(context);
        CharSequence usageInfo = card.getUsageInfo(context);
        CharSequence dateInfo = card.getDateInfo(context);

        // An empty main title or title leaves the text views unchanged. The three optional detail
        // fields below are hidden instead when they are empty.
        if (!TextUtils.isEmpty(mainTitle)) {
            mTxtCircularDescription.setText(mainTitle);
            mTxtSimpleDescription.setText(mainTitle);
        }

        if (!TextUtils.isEmpty(title)) {
            mTxtCardTitle.setText(title);
        }

        if (!TextUtils.isEmpty(cardDescription)) {
            mTxtCardDescription.setText(cardDescription);
            mTxtCardDescription.setVisibility(VISIBLE);
        } else {
            mTxtCardDescription.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(usageInfo)) {
            mTxtCardUsage.setText(usageInfo);
            mTxtCardUsage.setVisibility(VISIBLE);
        } else {
            mTxtCardUsage.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(dateInfo)) {
            mTxtCardDate.setText(dateInfo);
            mTxtCardDate.setVisibility(VISIBLE);
        } else {
            mTxtCardDate.setVisibility(GONE);
        }
    }

    @OnClick(R.id.value_container)
    void onValueClick() {
        // Scrolls down by the value container's height, so the value area moves off screen and the
        // details come into view.
        smoothScrollTo(0, mValueContainer.getHeight());
    }

    @OnClick(R.id.content_container)
    void onContentClick() {
        smoothScrollTo(0, 0);
    }

    /**
     * Sets the value and unit text on both variants, then shows the circular layout for percentage
     * data and the simple layout otherwise. An empty unit leaves the unit text unchanged.
     */
    public void onPrepareFirstView(int position) {
        if (mData != null) {
            Context context = getContext();
            CharSequence val = mData.getTextualValue(context);
            CharSequence unit = mData.getTextualUnit(context);
            mTxtSimpleValue.setText(val);
            mTxtCircularValue.setText(val);
            if (!TextUtils.isEmpty(unit)) {
                mTxtSimpleUnit.setText(unit);
                mTxtCircularUnit.setText(unit);
            }
            if (mData.isPercentual()) {
                mSimpleProgress.setVisibility(GONE);
                mCircularProgress.setVisibility(VISIBLE);
                mTxtSimpleUnit.setVisibility(GONE);
                mTxtCircularUnit.setVisibility(VISIBLE);
            } else {
                mCircularProgress.setVisibility(GONE);
                mSimpleProgress.setVisibility(VISIBLE);
                mTxtCircularUnit.setVisibility(GONE);
                mTxtSimpleUnit.setVisibility(VISIBLE);
            }
        }
    }

    public void onFirstView(int index) {
        if (mData != null) {
            // The first column animates for 1500 and the others for 500, both in the units of
            // animateToValue.
            mCircularProgress.animateToValue(mData.getValue(), index==0?1500:500);
        }
    }

    public void onPrepareView(int position) {
        if (mData != null) {
            // A repeat view reuses the first-view setup and then sets the progress directly
            // without animating, because the animation has already played.
            onPrepareFirstView(position);
            // update value immediately
            mCircularProgress.setValue(mData.getValue());
        }
    }

    /**
     * Nothing extra happens on a repeat view; onPrepareView has already set the final value.
     */
    public void onView(int position) {
    }
}
