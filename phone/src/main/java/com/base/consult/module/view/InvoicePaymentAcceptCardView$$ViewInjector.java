/*
 * Binds the four card views of an InvoicePaymentAcceptCardView to its fields by looking each id up
 * through a ButterKnife Finder, and clears them again in reset. inject looks the ids up in a fixed
 * order (title, content, front, back) and stops at the first missing one with an
 * IllegalStateException naming both the id and the field.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class InvoicePaymentAcceptCardView$$ViewInjector
{
  /**
   * Fields assigned before a missing view is found keep their values. A view whose class differs
   * from the field type fails at the cast with a ClassCastException instead.
   */
  public static void inject(ButterKnife.Finder finder, InvoicePaymentAcceptCardView target, Object source)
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
   * Nulls every field that inject sets, so the card drops its view references; calling it before
   * inject simply leaves them null.
   */
  public static void reset(InvoicePaymentAcceptCardView target)
  {
    target.mTxtCardTitle = null;
    target.mTxtCardContent = null;
    target.mCardFront = null;
    target.mCardBack = null;
  }
}
