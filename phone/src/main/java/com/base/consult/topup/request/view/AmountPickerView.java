/*
 * A flip card for choosing a top-up amount. bind stores the options and fills the front grid with
 * one cell per amount. Tapping a FIXED cell marks it as the preferred amount and tells the
 * listener. Tapping the other cell binds the back slider to that amount and flips the card.
 * getSelectedValue reads the back while the card is flipped, else the preferred amount on the
 * front.
 */
package com.base.consult.topup.request.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.obravia.android.bindable.view.IBindableView;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.module.data.TopupOther;
import com.base.consult.module.view.TopUpAmountGridCellView;
import com.base.consult.module.view.TopupHeaderVariableView;
import com.base.consult.user.UserTopupAmount;
import com.base.consult.view.cards.general.FlipableCard;
import com.base.consult.view.cards.general.Grid.CoasterBottomGrid;
import com.base.consult.view.cards.general.Grid.CoasterGridCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a top-up amount. The front is a grid of the fixed amounts, where a tap selects one; its
 * "other amount" cell turns the card to the back, a slider over the variable range.
 */
public class AmountPickerView extends FlipableCard implements IBindableView<TopupOther> {

    @Optional
    @InjectView(R.id.img_contact)
    ImageView mImgContact;

    @Optional
    @InjectView(R.id.txt_name)
    ObraviaTextView mTxtName;

    @Optional
    @InjectView(R.id.txt_number)
    ObraviaTextView mTxtNumber;

    @Optional
    @InjectView(R.id.img_brand)
    ImageView mImgBrand;

    @InjectView(R.id.front)
    CoasterBottomGrid mFront;

    @InjectView(R.id.back)
    TopupHeaderVariableView mBack;

    @InjectView(R.id.flip_container)
    FrameLayout mFlipContainer;

    private TopupOther mOptions;

    private AmountSelectedListener mAmountSelectedListener;

    public AmountPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        // The back reports a whole-number amount; it is forwarded to the float overload of the
        // listener.
        mBack.setAmountSelectedListener(new TopupHeaderVariableView.AmountSelectedListener() {
            @Override
            public void onAmountSelected(int amount) {
                // The listener may be unset or set later; the check is made on each event, so a
                // late setAmountSelectedListener still receives it.
                if (mAmountSelectedListener != null) {
                    mAmountSelectedListener.onAmountSelected(amount);
                }
            }
        });
    }

    @Override
    public View getFront() {
        return mFront;
    }

    @Override
    public View getBack() {
        return mBack;
    }

    @Override
    public void bind(@NonNull TopupOther options) {
        mOptions = options;
        setupGrid();
    }

    /**
     * The grid is rebuilt from scratch on every call, removing the old cells first, so the cells
     * match the current preferred flags; bind must have set mOptions before it runs.
     */
    private void setupGrid() {
        List<CoasterGridCell> cells = new ArrayList<>();
        mFront.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final UserTopupAmount amount : mOptions.getAmounts()) {
            // Inflating with no parent gives a detached cell, and mFront.bind adds it to the grid.
            TopUpAmountGridCellView cell = (TopUpAmountGridCellView) inflater.inflate(R.layout.view_topup_amount_cell, null);
            cell.bind(amount);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own amount, so the tap needs no position lookup.
                    onAmountClicked(amount);
                }
            });
            cells.add(cell);
        }
        mFront.bind(cells);
    }

    private void onAmountClicked(UserTopupAmount amount) {
        if (amount.getType() == UserTopupAmount.Type.FIXED) {
            // The amounts are compared by identity, so exactly the tapped one becomes preferred.
            // With three amounts and the second tapped, the flags become false, true, false.
            for (UserTopupAmount option : mOptions.getAmounts()) {
                option.setPreferred(option == amount);
            }
            setupGrid();
            if (mAmountSelectedListener != null) {
                mAmountSelectedListener.onAmountSelected(amount);
            }
        } else {
            // The back is bound to the VARIABLE amount before the flip, so the slider has the
            // right range when it shows.
            mBack.bind(amount);
            flip();
        }
    }

    /**
     * The amount on the slider while the back shows, else the fixed amount selected; null when none
     * is.
     */
    public UserTopupAmount getSelectedValue() {
        // While flipped, the back's model wins even if a fixed amount is still marked preferred.
        if (isFlipped()) {
            return mBack.getModel();
        }
        // Before bind mOptions is null, and with no preferred amount the result is null.
        if (mOptions != null) {
            for (UserTopupAmount option : mOptions.getAmounts()) {
                if (option.isPreferred()) {
                    return option;
                }
            }
        }
        return null;
    }

    public void setAmountSelectedListener(AmountSelectedListener listener) {
        mAmountSelectedListener = listener;
    }

    /**
     * One overload reports the value chosen on the back and the other a fixed amount tapped on the
     * front, so a listener must handle both.
     */
    public interface AmountSelectedListener {

        /**
         * Another amount, confirmed on the back.
         */
        void onAmountSelected(float amount);

        /**
         * A fixed amount, tapped on the front.
         */
        void onAmountSelected(UserTopupAmount amount);
    }
}
