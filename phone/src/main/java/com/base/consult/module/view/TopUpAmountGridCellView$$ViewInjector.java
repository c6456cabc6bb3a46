/*
 * Binds the views of the top-up amount cell. The coaster cell injector runs first for the
 * inherited fields, then txt_value and txt_promotion are each looked up, required and cast into
 * mTxtValue and mTxtPromotion. reset clears the parent's fields before its own two.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.view.cards.general.Grid.CoasterGridCell$$ViewInjector;

public class TopUpAmountGridCellView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TopUpAmountGridCellView target, Object source) {
    CoasterGridCell$$ViewInjector.inject(finder, target, source);

        View view2131820829;

            view2131820829 = finder.findById(source, R.id.txt_value);
        if (view2131820829 == null) {
      throw new IllegalStateException(
        "Required view with id '2131820829' for field 'mTxtValue' was not found. If this view is optional add '@Optional' annotation."
      );
    }
    target.mTxtValue = (ObraviaTextView) view2131820829;

        View view2131820931;

            // The promotion view is required just like the value view. A layout without
            // txt_promotion stops inject with an IllegalStateException after mTxtValue has already
            // been set.
            view2131820931 = finder.findById(source, R.id.txt_promotion);
        if (view2131820931 == null) {
      throw new IllegalStateException(
        "Required view with id '2131820931' for field 'mTxtPromotion' was not found. If this view is optional add '@Optional' annotation."
      );
    }
    target.mTxtPromotion = (ObraviaTextView) view2131820931;
      }

  public static void reset(TopUpAmountGridCellView target) {
    CoasterGridCell$$ViewInjector.reset(target);
    target.mTxtValue = null;
    target.mTxtPromotion = null;
  }
}
