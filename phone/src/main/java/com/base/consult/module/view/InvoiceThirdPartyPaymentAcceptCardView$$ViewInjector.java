/*
 * Binds the views of an InvoiceThirdPartyPaymentAcceptCardView in the same way as the other card
 * injectors. The title and content text, the front LinearLayout and the back FrameLayout are
 * looked up by id through a ButterKnife Finder and stored in the target's fields, and reset sets
 * all four back to null. A missing id raises an IllegalStateException naming it and the field,
 * checked in the order title, content, front, back.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class InvoiceThirdPartyPaymentAcceptCardView$$ViewInjector
{
  /**
   * These ids are the same ones InvoicePaymentAcceptCardView uses, so the layouts of both cards
   * need txt_card_title, txt_card_content, card_front and card_back. Renaming them in one layout
   * breaks whichever injector still expects them.
   */
  public static void inject(ButterKnife.Finder finder, InvoiceThirdPartyPaymentAcceptCardView target, Object source)
  {
    View view;
    view = finder.findById(source, R.id.txt_card_title);
    if (view == null)
    {
      throw new IllegalStateException("Required view with id '" + R.id.txt_card_title + "' for field 'mTxtCardTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    else
    {
      target.mTxtCardTitle = (ObraviaTextView) (view);
      view = finder.findById(source, R.id.txt_card_content);
      if (view == null)
      {
        throw (new IllegalStateException((new StringBuilder()).append("Required view with id '").append(R.id.txt_card_content).append("' for field 'mTxtCardContent' was not found. If this view is optional add '@Optional' annotation.").toString()));
      }
      target.mTxtCardContent = (ObraviaTextView) (view);
      view = finder.findById(source, R.id.card_front);
      if (view == null)
      {
        throw (new IllegalStateException((new StringBuilder()).append("Required view with id '").append(R.id.card_front).append("' for field 'mCardFront' was not found. If this view is optional add '@Optional' annotation.").toString()));
      }
      target.mCardFront = (LinearLayout) (view);
      view = finder.findById(source, R.id.card_back);
      if (view == null)
      {
        throw (new IllegalStateException((new StringBuilder()).append("Required view with id '").append(R.id.card_back).append("' for field 'mCardBack' was not found. If this view is optional add '@Optional' annotation.").toString()));
      }
    }
    target.mCardBack = (FrameLayout) (view);
  }

  /**
   * Leaves the target with no view references until inject runs again.
   */
  public static void reset(InvoiceThirdPartyPaymentAcceptCardView target)
  {
    target.mTxtCardTitle = null;
    target.mTxtCardContent = null;
    target.mCardFront = null;
    target.mCardBack = null;
  }
}
