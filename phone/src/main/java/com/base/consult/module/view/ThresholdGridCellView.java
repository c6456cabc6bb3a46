/*
 * A grid cell that shows one Threshold as a euro amount, built on the shared coaster cell. Views
 * are bound in onFinishInflate, bind stores the model and sets the text, and isPreferred reads the
 * stored model, so bind must run before isPreferred is called.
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
import com.base.consult.module.model.Threshold;
import com.base.consult.view.cards.general.Grid.CoasterGridCell;

public class ThresholdGridCellView extends CoasterGridCell implements IBindableView<Threshold> {


    @InjectView(R.id.txt_value)
    ObraviaTextView mTxtValue;
    private Threshold mModel;


    public ThresholdGridCellView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }


    @Override
    public Boolean isPreferred() {
        return mModel.isPreferred();
    }

    @Override
    public void bind(@NonNull Threshold model) {
        mModel = model;
        if (mModel != null) {
            mTxtValue.setVisibility(VISIBLE);
            // A euro sign and a space come before the value, so a value of 25 shows "€ 25".
            mTxtValue.setText("\u20AC " + mModel.getValue());
        } else {
            mTxtValue.setVisibility(GONE);
        }
    }
}
