/*
 * Binds the fragment's four view fields to views found by resource id in a source, and clears them
 * again. inject looks up each view through the ButterKnife finder, throws IllegalStateException
 * when one is missing, and casts it to the field's type. reset nulls the same four fields so the
 * fragment stops holding views from a destroyed layout.
 */
package com.base.consult.module.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaEditText;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class MyMessagesAppendThreadFragment$$ViewInjector {
  /**
   * Lookups run in field order and stop at the first missing view, so fields assigned before the
   * throw keep their new views while later ones keep their old values.
   */
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.fragments.MyMessagesAppendThreadFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_category);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820797' for field 'mTxtCategory' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCategory = (ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820740' for field 'mTxtStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtStatus = (ObraviaTextView) view;
    view = finder.findById(source, R.id.img_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820739' for field 'mImgStatus' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImgStatus = (ImageView) view;
    view = finder.findById(source, R.id.txt_message);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820783' for field 'mTxtMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtMessage = (ObraviaEditText) view;
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView; the fields stay null until
   * inject runs again for a new view.
   */
  public static void reset(com.base.consult.module.fragments.MyMessagesAppendThreadFragment target) {
    target.mTxtCategory = null;
    target.mTxtStatus = null;
    target.mImgStatus = null;
    target.mTxtMessage = null;
  }
}
