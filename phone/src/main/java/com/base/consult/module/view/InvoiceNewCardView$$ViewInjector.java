/*
 * Binds InvoiceNewCardView's open button and content text from source, and reset nulls them. Both
 * ids are required and throw IllegalStateException if absent.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class InvoiceNewCardView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InvoiceNewCardView target, Object source) {
        View view;
        // btn_invoice_open is cast to LinearLayout, not to a button widget, so the layout must use
        // a LinearLayout or a subclass for this id.
        view = finder.findById(source, R.id.btn_invoice_open);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820728\' for field \'mBtnInvoiceOpen\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mBtnInvoiceOpen = (LinearLayout)view;
        view = finder.findById(source, R.id.txt_card_content);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820701\' for field \'mTxtCardContent\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtCardContent = (ObraviaTextView)view;
    }

    public static void reset(InvoiceNewCardView target) {
        target.mBtnInvoiceOpen = null;
        target.mTxtCardContent = null;
    }
}
