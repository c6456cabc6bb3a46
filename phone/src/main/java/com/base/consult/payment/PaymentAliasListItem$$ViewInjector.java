/*
 * Binds the views of a payment alias list item layout into the item's fields. inject looks each
 * one up by resource id in the given source through the finder and stores it, and reset clears
 * those fields again.
 */
package com.base.consult.payment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class PaymentAliasListItem$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, PaymentAliasListItem target, Object source)
  {
    View view = finder.findById(source, R.id.img_payment_type);
    // Each lookup is required: a missing view stops injection with an IllegalStateException,
    // leaving the fields set so far assigned and the rest untouched.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820703' for field 'mImgPaymentType' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImgPaymentType = ((ImageView)view);
    view = finder.findById(source, R.id.txt_card_nr);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820704' for field 'mTxtCardNr' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCardNr = ((ObraviaTextView)view);
    view = finder.findById(source, R.id.seperator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820842' for field 'mSeperator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSeperator = view;
  }

  public static void reset(PaymentAliasListItem target)
  {
    target.mImgPaymentType = null;
    target.mTxtCardNr = null;
    target.mSeperator = null;
  }
}
