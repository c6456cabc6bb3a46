/*
 * Binds InvoiceHeaderVariableView's seek bar, editable value field and pay button, and reset nulls
 * them. All three lookups are required and each result is cast to the field's widget type. A
 * missing id throws IllegalStateException, and a view of the wrong type throws ClassCastException.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaEditText;
import com.obravia.android.widget.ObraviaSeekBar;
import com.base.consult.R;

public class InvoiceHeaderVariableView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InvoiceHeaderVariableView target, Object source) {
        View view;
        view = finder.findById(source, R.id.seek);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820828\' for field \'mSeek\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mSeek = (ObraviaSeekBar)view;
        // txt_value is cast to ObraviaEditText, so the layout must declare an editable field for
        // this id.
        view = finder.findById(source, R.id.txt_value);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820829\' for field \'mTxtValue\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtValue = (ObraviaEditText)view;
        // The id btn_topup_pay_selected_amount is stored in the field mBtnPay.
        // InvoiceOtherHeaderView looks up the same id under the field name
        // mBtnTopupPaySelectedAmount.
        view = finder.findById(source, R.id.btn_topup_pay_selected_amount);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820840\' for field \'mBtnPay\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mBtnPay = (ObraviaButton)view;
    }

    public static void reset(InvoiceHeaderVariableView target) {
        target.mSeek = null;
        target.mTxtValue = null;
        target.mBtnPay = null;
    }
}
