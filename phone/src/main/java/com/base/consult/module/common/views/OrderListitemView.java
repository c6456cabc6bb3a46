/*
 * A list row that shows a product's short description and its price. The price text is a prefix, a
 * euro sign, a formatted amount and a per-month or one-time label. After inflation the row binds
 * its text views, gets a UserViewModel injected through the application, and reads once whether
 * the user is a business customer. Every later bind then uses that flag to choose the
 * excluding-VAT or including-VAT amounts.
 */
package com.base.consult.module.common.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.module.common.api.model.Product;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.CurrencyUtils;

import javax.inject.Inject;

public class OrderListitemView extends LinearLayout {

    private boolean isBusiness;

    @InjectView(R.id.txt_name)
    ObraviaTextView mTxtName;

    @InjectView(R.id.txt_cost)
    ObraviaTextView mTxtCost;

    @Inject
    protected UserViewModel userViewModel;

    public OrderListitemView(Context context) {
        super(context);
    }

    public OrderListitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderListitemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderListitemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views are bound and userViewModel is injected before isBusiness is read, because
        // that read uses userViewModel and getUser() must return a user here.
        ButterKnife.inject(this);
        ((ApplicationController)getContext().getApplicationContext()).inject(this);
        isBusiness = userViewModel.getUser().isBusinessCustomer();
    }

    public void bind(@NonNull Product pBundleItem, String pProductPrefix) {
        mTxtName.setText(pBundleItem.info.shortDescription);
        // A product with no cost leaves the cost text unchanged.
        if(pBundleItem.cost != null) {
            mTxtCost.setText(pProductPrefix + getCost(pBundleItem));
        }
    }

    private String getCost(Product pProduct) {
        String cost = null;
        if(pProduct.cost != null) {
            StringBuilder builder = new StringBuilder("\u20AC ");
            // A monthly price is shown only when there is no one-time amount, so a one-time amount
            // wins when both are set. Example: for a business user with a monthly amountExclVAT of
            // 10, the text becomes the euro sign, the formatted 10, a space and the month label.
            // When neither amount is set the result is just the euro sign and a space.
            if(pProduct.cost.oneTimeAmount == null && pProduct.cost.monthlyAmount != null) {
                builder.append(CurrencyUtils.formatCurrency(isBusiness ?
                        pProduct.cost.monthlyAmount.amountExclVAT : pProduct.cost.monthlyAmount.amountInclVAT)
                        + " " + getResources().getString(R.string.services_pricemonth));
            } else if(pProduct.cost.oneTimeAmount != null) {
                builder.append(CurrencyUtils.formatCurrency(isBusiness ?
                        pProduct.cost.oneTimeAmount.amountExclVAT : pProduct.cost.oneTimeAmount.amountInclVAT)
                        + " " + getResources().getString(R.string.services_priceonetime));
            }
            cost = builder.toString();
        }

        return cost;
    }
}
