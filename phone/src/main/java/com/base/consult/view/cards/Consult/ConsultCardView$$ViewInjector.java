/*
 * Fills nine view fields of ConsultCardView with views looked up by id in source through the
 * finder, and casts each one to its field's type. The lookups run in a fixed order, and the first
 * id not found throws IllegalStateException, so the fields after it stay unset. inject must run
 * before the card reads these fields. reset sets the same nine fields back to null.
 */
package com.base.consult.view.cards.Consult;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

// Generated code from Butter Knife. Do not modify!
public class ConsultCardView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.view.cards.Consult.ConsultCardView target, Object source) {
    View view;
    // findById may return null, and that is checked before the cast. The error message shows the
    // numeric resource id, not its name.
    view = finder.findById(source, R.id.txt_card_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txt_card_title + "' for field 'mTxtCardTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout's view with this id is not an
    // ObraviaTextView.
    target.mTxtCardTitle = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_card_description);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txt_card_description + "' for field 'mTxtCardDescription' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCardDescription = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_card_usage);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txt_card_usage + "' for field 'mTxtCardUsage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCardUsage = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_card_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txt_card_date + "' for field 'mTxtCardDate' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCardDate = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.consult_card_prg);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.consult_card_prg + "' for field 'mConsultCardProgress' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The progress field needs a ConsultCardProgressBar at this id. Any other view type fails the
    // cast.
    target.mConsultCardProgress = (com.base.consult.view.consult.ConsultCardProgressBar) view;
    view = finder.findById(source, R.id.txt_consult_card_progress_perc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txt_consult_card_progress_perc + "' for field 'mTxtConsultCardProgressPerc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtConsultCardProgressPerc = (com.obravia.android.widget.ObraviaTextView) view;
    // This id is different from txt_consult_card_progress_perc above. That one is bound to a text
    // view, and this one to a LinearLayout container.
    view = finder.findById(source, R.id.consult_card_progress_perc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.consult_card_progress_perc + "' for field 'mConsultCardProgressPerc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mConsultCardProgressPerc = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.consult_card_minimize_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.consult_card_minimize_container + "' for field 'mConsultCardMinimizeContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mConsultCardMinimizeContainer = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.img_consult_card_drag_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.img_consult_card_drag_image + "' for field 'mImgConsultCardDragImage' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This view is stored as a plain View with no cast, so any view type at this id is accepted.
    target.mImgConsultCardDragImage = view;
  }

  /**
   * Only the card's references are cleared; the views themselves are not changed. Code that reads
   * these fields after reset gets null until inject runs again.
   */
  public static void reset(com.base.consult.view.cards.Consult.ConsultCardView target) {
    target.mTxtCardTitle = null;
    target.mTxtCardDescription = null;
    target.mTxtCardUsage = null;
    target.mTxtCardDate = null;
    target.mConsultCardProgress = null;
    target.mTxtConsultCardProgressPerc = null;
    target.mConsultCardProgressPerc = null;
    target.mConsultCardMinimizeContainer = null;
    target.mImgConsultCardDragImage = null;
  }
}
