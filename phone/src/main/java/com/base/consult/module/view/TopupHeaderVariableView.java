/*
 * Lets the user pick a top-up amount with a seek bar, between the bound model's minimum and
 * maximum. It shows the amount with a euro sign and reports it on submit. The attribute
 * constructors inject the route and payment managers, and onFinishInflate binds the child views
 * and attaches the seek listener. bind then resets the selection to the minimum. Each progress
 * change recomputes mSelectedAmount and the text. onSubmit passes that amount to the registered
 * listener, and getModel writes it back into the bound model.
 */
package com.base.consult.module.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.obravia.android.bindable.view.IBindableView;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.navigation.RouteManager;
import com.base.consult.payment.PaymentManager;
import com.base.consult.user.UserTopupAmount;

import javax.inject.Inject;

public class TopupHeaderVariableView extends LinearLayout implements IBindableView<UserTopupAmount> {

    @Inject
    protected RouteManager mRouteManager;

    @Inject
    protected PaymentManager mPaymentManager;

    @InjectView(R.id.seek)
    AppCompatSeekBar mSeek;

    @InjectView(R.id.txt_value)
    ObraviaTextView mTxtValue;

    private int mSelectedAmount;
    private UserTopupAmount mModel;

    private AmountSelectedListener mAmountSelectedListener;

    /**
     * This constructor does not call init, so mRouteManager and mPaymentManager stay null for a
     * view built this way.
     */
    public TopupHeaderVariableView(Context context) {
        super(context);
    }

    public TopupHeaderVariableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TopupHeaderVariableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The application context must be an ApplicationController, or this cast throws
     * ClassCastException.
     */
    private void init() {
        ((ApplicationController) getContext().getApplicationContext()).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation finishes, so binding has to happen here. It must also
        // come before loadListeners, which dereferences mSeek.
        ButterKnife.inject(this);
        loadListeners();
    }

    private void loadListeners() {
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The amount is recomputed for user drags and for programmatic changes alike.
                onAmountChanged(mSeek.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Optional
    @OnClick(R.id.btn_topup_pay_selected_amount)
    public void onSubmit() {
        // With no listener registered, a click has no effect.
        if (mAmountSelectedListener != null) {
            mAmountSelectedListener.onAmountSelected(mSelectedAmount);
        }
    }

    @Override
    public void bind(UserTopupAmount model) {
        mModel = model;
        // This value is overwritten at once by onAmountChanged(0), which also yields the minimum.
        mSelectedAmount = model.getMin();
        mSeek.setProgress(0);
        // setProgress(0) may not fire onProgressChanged when the progress is already 0, so the
        // amount and text are refreshed directly.
        onAmountChanged(0);
    }

    private void onAmountChanged(int perc) {
        mSelectedAmount = getAmountForPerc(perc);
        // The amount is shown as a whole number after the euro sign, e.g. "€20".
        mTxtValue.setText("€" + mSelectedAmount);
    }

    private int getAmountForPerc(int perc) {
        // perc is treated as a share of 100. For min 10, max 50 and perc 25: 40 / 100.0f * 25 + 10
        // = 20.0, which gives 20. The cast truncates, so min 5, max 12 and perc 50 give 8.5, which
        // becomes 8. Before any bind this returns 0.
        return mModel == null ? 0 : (int) (((mModel.getMax() - mModel.getMin()) / 100.0f) * perc + mModel.getMin());
    }

    public void setAmountSelectedListener(AmountSelectedListener listener) {
        mAmountSelectedListener = listener;
    }

    public UserTopupAmount getModel() {
        // Must be called after bind, because it dereferences mModel. It overwrites the model's
        // amount with the current selection each time.
        mModel.setAmount(mSelectedAmount);
        return mModel;
    }

    /**
     * Receives the selected amount when the pay button is clicked.
     */
    public interface AmountSelectedListener {

        void onAmountSelected(int amount);
    }
}
