/*
 * Renders one service group as a title plus a vertical stack of service rows. The row stack is
 * rebuilt from the group's product list on every bind. The constructors create the inflater, and
 * onFinishInflate injects the child views, so bind needs both to have happened first. Each product
 * gets its own ServiceListitemView, which receives both the product and this group's view model,
 * so the row can read the group's settings and select or unselect itself within the group.
 */
package com.base.consult.module.services.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.view.IBindableListViewItem;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.module.common.api.model.ServiceGroup;
import com.base.consult.module.common.vm.ProductItemViewModel;
import com.base.consult.module.common.vm.ServiceGroupItemViewModel;

import java.util.ArrayList;

public class ServiceGroupListitemView extends LinearLayout implements IBindableListViewItem<ServiceGroupItemViewModel> {

    @InjectView(R.id.txt_title)
    ObraviaTextView mTxtTitle;

    @InjectView(R.id.lin_services)
    LinearLayout mLinServices;

    private ServiceGroupItemViewModel mModel;

    private LayoutInflater mInflater;

    public ServiceGroupListitemView(Context context) {
        super(context);
        init();
    }

    public ServiceGroupListitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ServiceGroupListitemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
    }

    /**
     * The injected views stay null until this runs after the children are inflated, so calling
     * bind earlier fails on mLinServices.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }

    @Override
    public void bind(@NonNull ServiceGroupItemViewModel model, int position) {
        // Clears the rows from any earlier bind, so a recycled item that is bound again does not
        // keep the old group's rows alongside the new ones.
        mLinServices.removeAllViewsInLayout();
        this.mModel = model;

        ServiceGroup sg = model.getServiceGroup();
        // A null name gives an empty title, and any other name is upper-cased with the default
        // locale, for example "data" becomes "DATA".
        this.mTxtTitle.setText(sg.name == null ? "" : sg.name.toUpperCase());

        ArrayList<ProductItemViewModel> products = model.getProducts();
        for( int i = 0; i < products.size(); i++) {
            ProductItemViewModel pi = products.get(i);
            // Inflating with attachToRoot false applies mLinServices' layout params without adding
            // the row yet. The cast needs the layout's root to be a ServiceListitemView.
            ServiceListitemView sliv = (ServiceListitemView) mInflater.inflate(R.layout.services_listitemview, mLinServices, false);
            // The row is bound before addView, so while it is still detached it defers its
            // selection listener to onAttachedToWindow.
            sliv.bind(pi, model);
            // separator between consecutive services
            if (i > 0) {
                // The separator is attached before the row itself, giving row, separator, row, and
                // so on: three products give two separators, and an empty list gives nothing.
                mInflater.inflate(R.layout.seperator, mLinServices, true);
            }
            mLinServices.addView(sliv);
        }
    }
}
