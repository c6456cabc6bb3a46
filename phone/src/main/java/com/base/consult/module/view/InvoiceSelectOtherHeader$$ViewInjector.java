/*
 * Binds the phone-number entry, search icon and continue button of an InvoiceSelectOtherHeader
 * through a ButterKnife Finder, and reset clears them. inject checks txt_phonenumber, img_search
 * and btn_continue in that order and throws an IllegalStateException at the first id the source
 * lacks, naming that id and its field.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaEditText;
import com.base.consult.R;

public class InvoiceSelectOtherHeader$$ViewInjector
{
  /**
   * The source is whatever the Finder searches, such as a view or an activity. Earlier fields stay
   * assigned if a later lookup fails, and a widget of the wrong class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, InvoiceSelectOtherHeader target, Object source)
  {
    View view;
    view = finder.findById(source, R.id.txt_phonenumber);
    if (view == null)
    {
      throw new IllegalStateException("Required view with id '" + R.id.txt_phonenumber + "' for field 'mTxtPhonenumber' was not found. If this view is optional add '@Optional' annotation.");
    }
    else
    {
      target.mTxtPhonenumber = (ObraviaEditText) (view);
      view = finder.findById(source, R.id.img_search);
      if (view == null)
      {
        throw (new IllegalStateException((new StringBuilder()).append("Required view with id '").append(R.id.img_search).append("' for field 'mImgSearch' was not found. If this view is optional add '@Optional' annotation.").toString()));
      }
      target.mImgSearch = (ImageView) (view);
      view = finder.findById(source, R.id.btn_continue);
      if (view == null)
      {
        throw (new IllegalStateException((new StringBuilder()).append("Required view with id '").append(R.id.btn_continue).append("' for field 'mBtnContinue' was not found. If this view is optional add '@Optional' annotation.").toString()));
      }
    }
    target.mBtnContinue = (ObraviaButton) (view);
  }

  public static void reset(InvoiceSelectOtherHeader target)
  {
    target.mTxtPhonenumber = null;
    target.mImgSearch = null;
    target.mBtnContinue = null;
  }
}
