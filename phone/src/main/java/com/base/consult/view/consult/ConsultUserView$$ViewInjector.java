/*
 * Binds a ConsultUserView's title text, arrow image and two subtitle texts from source into its
 * fields, failing with IllegalStateException at the first id the finder cannot find; reset nulls
 * all four fields.
 */
package com.base.consult.view.consult;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class ConsultUserView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.view.consult.ConsultUserView target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_consult_user_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820952' for field 'mTxtConsultUserTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtConsultUserTitle = (com.obravia.android.widget.ObraviaTextView) view;
    // The arrow must be an ImageView; it is looked up between the title and the subtitles.
    view = finder.findById(source, R.id.img_consult_arrow);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820953' for field 'mImgConsultArrow' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mImgConsultArrow = (android.widget.ImageView) view;
    // The two subtitles are distinct ids ending in _1 and _2, bound in that order, and each is
    // cast to the text view type.
    view = finder.findById(source, R.id.txt_consult_user_subtitl_1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820954' for field 'mTxtConsultUserSubtitl1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtConsultUserSubtitl1 = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_consult_user_subtitl_2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820955' for field 'mTxtConsultUserSubtitl2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtConsultUserSubtitl2 = (com.obravia.android.widget.ObraviaTextView) view;
  }

  /**
   * Nulls the same four fields inject set, dropping the target's references to the views.
   */
  public static void reset(com.base.consult.view.consult.ConsultUserView target) {
    target.mTxtConsultUserTitle = null;
    target.mImgConsultArrow = null;
    target.mTxtConsultUserSubtitl1 = null;
    target.mTxtConsultUserSubtitl2 = null;
  }
}
