/*
 * A LinearLayout row that shows one Offer: its name, its monthly price including VAT, and its long
 * description. The text fields are bound only once inflation finishes, so bind must not run before
 * onFinishInflate; until then the fields are null and bind throws NullPointerException. The offer
 * last passed to bind is kept and returned by getOffer.
 */
package com.base.consult.module.migration.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.view.IBindableView;
import com.base.consult.R;
import com.base.consult.module.common.api.model.Offer;
import com.base.consult.utils.CurrencyUtils;

public class MigrationLayout extends LinearLayout implements IBindableView<Offer> {

    private Offer mOffer;

    @InjectView(R.id.txt_title)
    TextView txtTitle;

    @InjectView(R.id.txt_price)
    TextView txtPrice;

    @InjectView(R.id.txt_desc)
    TextView txtDesc;

    public MigrationLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public MigrationLayout(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MigrationLayout(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MigrationLayout(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Both constructor paths end here but nothing is read yet; attrs is null when the one-argument
     * constructor is used.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Injection happens here rather than in a constructor because the child views from XML
        // exist only after inflation has finished.
        ButterKnife.inject(this);
    }

    @Override
    public void bind(@NonNull Offer offer) {
        mOffer = offer;

        txtTitle.setText(offer.info.name);
        // The text is the fixed prefix, a space, the formatted monthly amount including VAT, a
        // space, then the migrations_pricemonth string. offer.cost and its monthlyAmount must be
        // non-null.
        txtPrice.setText("\u20ac " + CurrencyUtils.formatCurrency(offer.cost.monthlyAmount.amountInclVAT) + " " + getContext().getString(R.string.migrations_pricemonth));
        txtDesc.setText(offer.info.longDescription);
    }

    /**
     * Null until bind has been called.
     */
    @Nullable
    public Offer getOffer() {
        return mOffer;
    }
}
