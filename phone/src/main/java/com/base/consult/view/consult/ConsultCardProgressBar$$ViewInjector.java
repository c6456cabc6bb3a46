/*
 * Resolves the seven views a ConsultCardProgressBar drives from its layout, in a fixed order, and
 * stores each in its matching field; reset nulls all seven. Each lookup goes through the finder
 * against source, and the first absent id aborts inject with IllegalStateException, leaving the
 * fields bound before it set. The types are mixed: one is a plain View, three are LinearLayouts,
 * two are text views and one is an ImageView. Each id in the layout must carry the type its cast
 * expects.
 */
package com.base.consult.view.consult;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class ConsultCardProgressBar$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.view.consult.ConsultCardProgressBar target, Object source) {
    View view;
    view = finder.findById(source, R.id.consult_card_progress_value_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820770' for field 'mConsultCardProgressValueLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The value layout is stored without a cast, so any view type passes here.
    target.mConsultCardProgressValueLayout = view;
    view = finder.findById(source, R.id.consult_card_progress_bar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820769' for field 'mConsultCardProgressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mConsultCardProgressBar = (android.widget.LinearLayout) view;
    // The ids are similar but the types differ: this one must be an ObraviaTextView, while
    // consult_card_progress_perc below must be a LinearLayout. Swapping them in the layout fails
    // the casts.
    view = finder.findById(source, R.id.txt_consult_card_progress_perc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820772' for field 'mTxtConsultCardProgressPerc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtConsultCardProgressPerc = (com.obravia.android.widget.ObraviaTextView) view;
    view = finder.findById(source, R.id.consult_card_progress_perc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820771' for field 'mConsultCardProgressPerc' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mConsultCardProgressPerc = (android.widget.LinearLayout) view;
    view = finder.findById(source, R.id.consult_card_progress_unlimited);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820767' for field 'mConsultCardProgressUnlimited' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Although it lacks the txt_ prefix, consult_card_progress_unlimited is cast to the text view
    // type, so the layout must use that class for it.
    target.mConsultCardProgressUnlimited = (com.obravia.android.widget.ObraviaTextView) view;
    // The free marker must be an ImageView in the layout, or this cast throws ClassCastException.
    view = finder.findById(source, R.id.consult_card_progress_free);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820768' for field 'mConsultCardProgressFree' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mConsultCardProgressFree = (android.widget.ImageView) view;
    // The consult_card_progress view is looked up last, so a layout missing only this id fails
    // after the other six fields are set.
    view = finder.findById(source, R.id.consult_card_progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820766' for field 'mConsultCardProgress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mConsultCardProgress = (android.widget.LinearLayout) view;
  }

  public static void reset(com.base.consult.view.consult.ConsultCardProgressBar target) {
    target.mConsultCardProgressValueLayout = null;
    target.mConsultCardProgressBar = null;
    target.mTxtConsultCardProgressPerc = null;
    target.mConsultCardProgressPerc = null;
    target.mConsultCardProgressUnlimited = null;
    target.mConsultCardProgressFree = null;
    target.mConsultCardProgress = null;
  }
}
