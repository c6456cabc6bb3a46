/*
 * Binds InvoiceOptinCardView's opt-in button, its front and back card faces and an invoices
 * button, and reset nulls them. Only btn_invoice_optin and card_front are required. card_back and
 * btn_invoice_optin_invoices are assigned whatever the lookup returns, so either field may be null
 * after inject, and code that uses them must check for null.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.base.consult.R;

public class InvoiceOptinCardView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InvoiceOptinCardView target, Object source) {
        View view;
        view = finder.findById(source, R.id.btn_invoice_optin);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820729\' for field \'btnInvoiceOptin\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.btnInvoiceOptin = (LinearLayout)view;
        // There is no null check here, so a layout without card_back leaves cardBack null instead
        // of throwing.
        view = finder.findById(source, R.id.card_back);

        target.cardBack = (LinearLayout)view;
        view = finder.findById(source, R.id.card_front);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820698\' for field \'cardFront\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.cardFront = (LinearLayout)view;
        // As with card_back, btnInvoiceOptinInvoices is null when this id is absent.
        view = finder.findById(source, R.id.btn_invoice_optin_invoices);

        target.btnInvoiceOptinInvoices = (LinearLayout)view;
    }

    public static void reset(InvoiceOptinCardView target) {
        target.btnInvoiceOptin = null;
        target.cardBack = null;
        target.cardFront = null;
        target.btnInvoiceOptinInvoices = null;
    }
}
