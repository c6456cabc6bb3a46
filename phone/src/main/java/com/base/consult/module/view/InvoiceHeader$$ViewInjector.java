/*
 * Sets InvoiceHeader's header message text and pay button from the views under source, and reset
 * clears both. Both ids are required, so a layout that lacks either one makes inject throw
 * IllegalStateException before the header can be used.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class InvoiceHeader$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InvoiceHeader target, Object source) {
        View view;
        view = finder.findById(source, R.id.txt_invoices_header_message);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820837\' for field \'mTxtInvoicesHeaderMessage\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtInvoicesHeaderMessage = (ObraviaTextView)view;
        view = finder.findById(source, R.id.btn_pay);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820838\' for field \'mBtnPay\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mBtnPay = (ObraviaButton)view;
    }

    public static void reset(InvoiceHeader target) {
        target.mTxtInvoicesHeaderMessage = null;
        target.mBtnPay = null;
    }
}
