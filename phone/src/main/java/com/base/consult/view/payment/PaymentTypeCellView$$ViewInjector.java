/*
 * Binds the payment-type image of a PaymentTypeCellView from source, after the CoasterGridCell
 * views are bound; reset clears the CoasterGridCell fields, then nulls the image.
 */
package com.base.consult.view.payment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.base.consult.R;
import com.base.consult.view.cards.general.Grid.CoasterGridCell$$ViewInjector;

public class PaymentTypeCellView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, PaymentTypeCellView target, Object source) {
        // Binding the CoasterGridCell fields here means this method fills the inherited fields as
        // well as its own.
        CoasterGridCell$$ViewInjector.inject(finder, target, source);

        View view;
        view = finder.findById(source, R.id.img_payment_type);
        // The view is required, so a missing id stops injection with an exception.
        if (view != null) {
            target.mImgPaymentType = (ImageView) view;
        } else {
            throw new IllegalStateException("Required view with id '2131820703' for field 'mImgPaymentType' was not found. If this view is optional add '@Optional' annotation.");
        }
    }

    public static void reset(PaymentTypeCellView target) {
        CoasterGridCell$$ViewInjector.reset(target);
        target.mImgPaymentType = null;
    }
}
