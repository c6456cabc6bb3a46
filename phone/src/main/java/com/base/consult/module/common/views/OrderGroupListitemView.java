/*
 * A titled group of order rows. onFinishInflate finds the title and the row container, and bind
 * fills them, so bind needs the view to have been inflated from its layout first. Each bind
 * empties the container and inflates one OrderListitemView per product.
 */
package com.base.consult.module.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.module.common.api.model.Product;

import java.util.ArrayList;

/**
 * One group of the order review: its title, then one OrderListitemView per product, each price
 * preceded by the prefix ("+ ", "- " or "").
 */
public class OrderGroupListitemView extends LinearLayout {

    private ObraviaTextView mTxtTitle;
    private LinearLayout mLinServices;

    public OrderGroupListitemView(Context context) {
        super(context);
    }

    public OrderGroupListitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderGroupListitemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups run only after XML inflation; a view created with just a constructor keeps
        // null fields, and bind would throw.
        mTxtTitle = (ObraviaTextView) findViewById(R.id.txt_title);
        mLinServices = (LinearLayout) findViewById(R.id.lin_services);
    }

    public void bind(String title, ArrayList<Product> products, String productPrefix) {
        mTxtTitle.setText(title);
        // Clears the rows of an earlier bind, so a rebound view does not keep stale products.
        mLinServices.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Product product : products) {
            // With attachToRoot false the row takes the container's layout params but is returned
            // itself, so the cast holds; true would return the container.
            OrderListitemView row = (OrderListitemView) inflater.inflate(R.layout.order_listitemview, mLinServices, false);
            // Every row in a group gets the same prefix.
            row.bind(product, productPrefix);
            mLinServices.addView(row);
        }
    }
}
