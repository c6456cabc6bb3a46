/*
 * Gauge of the consult panel: a money line for the user and a fill for one card's used share. bind
 * sets the title and amount from the user's contract type, prepaid remaining credit or postpaid
 * unbilled usage, and clears both when there is no user. It then shows the free mark or the
 * percentage figures for the card and scales the fill to the share.
 */
package com.base.consult.view.consult;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.base.consult.R;
import com.base.consult.data.api.consult.ApiConsultCard;
import com.base.consult.data.user.User;
import com.obravia.android.widget.ObraviaTextView;

import java.text.ParseException;

/**
 * Gauge of the consult panel: the remaining credit (prepaid) or the unbilled usage (postpaid),
 * and the used share of the first usage card that has one.
 */
public class ConsultUsageGaugeView extends LinearLayout {

    @InjectView(R.id.bg_gauge_fill)
    ImageView mBgGaugeFill;
    @InjectView(R.id.gauge_first_perc)
    ImageView mGaugeFirstPerc;
    @InjectView(R.id.gauge_free)
    ImageView mGaugeFree;
    @InjectView(R.id.txt_consult_usage_gauge_perc)
    ObraviaTextView mTxtConsultUsageGaugePerc;
    @InjectView(R.id.txt_consult_usage_gauge_perc_symbol)
    ObraviaTextView mTxtConsultUsageGaugePercSymbol;
    @InjectView(R.id.gauge)
    View mGauge;
    @InjectView(R.id.txt_consult_usage_type)
    ObraviaTextView mTxtConsultUsageType;
    @InjectView(R.id.txt_usage_money)
    ObraviaTextView mTxtUsageMoney;
    @InjectView(R.id.txt_usage_title)
    ObraviaTextView mTxtUsageTitle;
    @InjectView(R.id.usage_text)
    LinearLayout mUsageText;

    public ConsultUsageGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_consult_usage_gauge, this);
        ButterKnife.inject(this);
    }

    public void bind(@Nullable User user, @Nullable ApiConsultCard card) {
        // No user: both texts are emptied.
        if (user == null) {
            mTxtUsageTitle.setText(null);
            mTxtUsageMoney.setText(null);
        } else if (isPrepaid(user)) {
            mTxtUsageTitle.setText(R.string.consult_prepaid_credit);
            mTxtUsageMoney.setText(getContext().getString(R.string.consult_money, user.getRemainingCredit()));
        } else {
            mTxtUsageTitle.setText(R.string.consult_postpaid_unbilled);
            mTxtUsageMoney.setText(getContext().getString(R.string.consult_money, user.getUnbilledUsage()));
        }

        boolean free = card != null && card.usageFree;
        // A percentage shows only when the card has one and is neither unlimited nor free.
        boolean hasPercentage = card != null && card.usagePercentage != null && !card.unlimited && !free;
        mGaugeFree.setVisibility(free ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the text's space, so the gauge layout does not shift.
        mUsageText.setVisibility(hasPercentage ? VISIBLE : INVISIBLE);
        mGaugeFirstPerc.setVisibility(hasPercentage ? VISIBLE : GONE);
        // Clamped and scaled to 0 to 1, e.g. 75 gives 0.75 and 150 gives 1.0; without a percentage
        // the fill scales to 0 and disappears.
        float share = hasPercentage ? Math.max(0, Math.min(100, card.usagePercentage)) / 100f : 0f;
        mBgGaugeFill.setScaleX(share);
        mBgGaugeFill.setScaleY(share);
        if (hasPercentage) {
            // The figure shows the raw value, so 150 reads "150" while the fill stops at full.
            mTxtConsultUsageGaugePerc.setText(String.valueOf(card.usagePercentage));
            // When there is no percentage these texts keep their old values, hidden with
            // mUsageText.
            mTxtConsultUsageType.setText(card.title);
        }
    }

    private static boolean isPrepaid(User user) {
        try {
            // A ParseException while reading the contract type counts as postpaid.
            return user.getContractType() == User.ContractType.PREPAID;
        } catch (ParseException e) {
            return false;
        }
    }
}
