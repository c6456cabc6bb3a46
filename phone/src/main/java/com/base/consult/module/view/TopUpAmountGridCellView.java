/*
 * A grid cell that shows one UserTopupAmount and reports the grid's selection from that model's
 * preferred flag; the label depends on the amount's type.
 */
package com.base.consult.module.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.view.IBindableView;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.user.UserTopupAmount;
import com.base.consult.view.cards.general.Grid.CoasterGridCell;

/**
 * A cell of the top-up amount grid: a fixed amount, or "other amount" for the variable one.
 */
public class TopUpAmountGridCellView extends CoasterGridCell implements IBindableView<UserTopupAmount> {

    @InjectView(R.id.txt_value)
    ObraviaTextView mTxtValue;

    @InjectView(R.id.txt_promotion)
    ObraviaTextView mTxtPromotion;

    private UserTopupAmount mModel;

    public TopUpAmountGridCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }

    /**
     * The answer is read live from the bound model, so a setPreferred on the model shows up
     * without rebinding; bind must have run first.
     */
    @Override
    public Boolean isPreferred() {
        return mModel.isPreferred();
    }

    @Override
    public void bind(@NonNull UserTopupAmount model) {
        mModel = model;
        // A FIXED amount shows a euro sign before the whole number, so 10 shows as "€ 10". Any
        // other type shows the topup_amount_other text and ignores the amount.
        if (model.getType() == UserTopupAmount.Type.FIXED) {
            mTxtValue.setText("\u20AC " + model.getAmount());
        } else {
            mTxtValue.setText(R.string.topup_amount_other);
        }
    }
}
