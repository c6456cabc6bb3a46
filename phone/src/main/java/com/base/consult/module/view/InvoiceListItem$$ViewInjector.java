/*
 * Binds the six views of an InvoiceListItem row, covering the amount and date texts, the PDF state
 * icons and the download progress bar, and reset clears them. The lookups run in a fixed order, so
 * a missing id stops inject at that point with IllegalStateException and leaves the later fields
 * at their earlier values. Row code must not read these fields before inject or after reset.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class InvoiceListItem$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InvoiceListItem target, Object source) {
        View view;
        view = finder.findById(source, R.id.txt_invoice_listitem_value);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820843\' for field \'mTxtInvoiceListitemValue\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtInvoiceListitemValue = (ObraviaTextView)view;
        view = finder.findById(source, R.id.txt_invoice_listitem_date);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820845\' for field \'mTxtInvoiceListitemDate\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtInvoiceListitemDate = (ObraviaTextView)view;
        // The PDF icon, the downloaded icon and the progress bar are separate required lookups, so
        // all three ids must exist in the row layout.
        view = finder.findById(source, R.id.img_invoice_pdf);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820846\' for field \'mImgInvoicePdf\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mImgInvoicePdf = (ImageView)view;
        view = finder.findById(source, R.id.img_invoice_pdf_downloaded);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820847\' for field \'mImgInvoicePdfDownloaded\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mImgInvoicePdfDownloaded = (ImageView)view;
        view = finder.findById(source, R.id.prg_invoice_download);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820848\' for field \'mPrgInvoiceDownload\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mPrgInvoiceDownload = (ProgressBar)view;
        // txt_invoice_listitem_new is looked up last, so a layout that lacks it still gets the
        // five earlier fields set before the exception is thrown.
        view = finder.findById(source, R.id.txt_invoice_listitem_new);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820844\' for field \'mTxtInvoiceListitemNew\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtInvoiceListitemNew = (ObraviaTextView)view;
    }

    /**
     * Clears all six references; view state such as visibility or progress stays on the views
     * themselves.
     */
    public static void reset(InvoiceListItem target) {
        target.mTxtInvoiceListitemValue = null;
        target.mTxtInvoiceListitemDate = null;
        target.mImgInvoicePdf = null;
        target.mImgInvoicePdfDownloaded = null;
        target.mPrgInvoiceDownload = null;
        target.mTxtInvoiceListitemNew = null;
    }
}
