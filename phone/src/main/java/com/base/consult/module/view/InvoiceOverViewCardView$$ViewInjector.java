/*
 * Binds InvoiceOverViewCardView's average and total invoice texts, its details button and its bar
 * chart from source, and reset nulls them. All four ids are required: a missing one throws
 * IllegalStateException, and the fields bound before the throw keep what was assigned to them.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.view.chart.bar.BarChartView;

public class InvoiceOverViewCardView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InvoiceOverViewCardView target, Object source) {
        View view;
        view = finder.findById(source, R.id.txt_average_invoice);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820734\' for field \'mTxtAverageInvoice\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtAverageInvoice = (ObraviaTextView)view;
        view = finder.findById(source, R.id.txt_total_invoice);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820735\' for field \'mTxtTotalInvoice\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtTotalInvoice = (ObraviaTextView)view;
        // btn_show_details must be an ObraviaButton to match mBtnShowDetails.
        view = finder.findById(source, R.id.btn_show_details);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820736\' for field \'mBtnShowDetails\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mBtnShowDetails = (ObraviaButton)view;
        // barchart must be a BarChartView from com.base.consult.view.chart.bar; a plain view with
        // this id passes the null check but fails the cast with ClassCastException.
        view = finder.findById(source, R.id.barchart);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820733\' for field \'mBarchart\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mBarchart = (BarChartView)view;
    }

    /**
     * After this runs, reading mBarchart or any of the text fields gives null until inject runs
     * again.
     */
    public static void reset(InvoiceOverViewCardView target) {
        target.mTxtAverageInvoice = null;
        target.mTxtTotalInvoice = null;
        target.mBtnShowDetails = null;
        target.mBarchart = null;
    }
}
