/*
 * Binds seven views of InvoiceOtherHeaderView from source, including a nested
 * InvoiceHeaderVariableView, and reset nulls them. Every id is required: the first missing one
 * throws IllegalStateException, and a view of the wrong type throws ClassCastException at its
 * cast. Fields bound before a failure keep their new values.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaEditText;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class InvoiceOtherHeaderView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InvoiceOtherHeaderView target, Object source) {
        View view;
        view = finder.findById(source, R.id.invoice_variable);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820839\' for field \'mInvoiceVariable\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        // invoice_variable must be an InvoiceHeaderVariableView in the layout; that view binds its
        // own seek bar, value field and pay button through its own injector.
        target.mInvoiceVariable = (InvoiceHeaderVariableView)view;
        view = finder.findById(source, R.id.img_contact);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820851\' for field \'mImgContact\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mImgContact = (ImageView)view;
        view = finder.findById(source, R.id.txt_name);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820852\' for field \'mTxtName\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtName = (ObraviaTextView)view;
        view = finder.findById(source, R.id.txt_number);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820853\' for field \'mTxtNumber\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtNumber = (ObraviaTextView)view;
        view = finder.findById(source, R.id.img_brand);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820854\' for field \'mImgBrand\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mImgBrand = (ImageView)view;
        // txt_value and btn_topup_pay_selected_amount are the same ids that
        // InvoiceHeaderVariableView binds. findById returns the first match under source, so if
        // invoice_variable holds these ids and no earlier view does, mTxtValue and
        // mBtnTopupPaySelectedAmount are the same views as that child's mTxtValue and mBtnPay.
        view = finder.findById(source, R.id.txt_value);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820829\' for field \'mTxtValue\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtValue = (ObraviaEditText)view;
        view = finder.findById(source, R.id.btn_topup_pay_selected_amount);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820840\' for field \'mBtnTopupPaySelectedAmount\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mBtnTopupPaySelectedAmount = (ObraviaButton)view;
    }

    /**
     * Nulls only this header's fields. The nested InvoiceHeaderVariableView keeps its own
     * references until its own reset runs.
     */
    public static void reset(InvoiceOtherHeaderView target) {
        target.mInvoiceVariable = null;
        target.mImgContact = null;
        target.mTxtName = null;
        target.mTxtNumber = null;
        target.mImgBrand = null;
        target.mTxtValue = null;
        target.mBtnTopupPaySelectedAmount = null;
    }
}
