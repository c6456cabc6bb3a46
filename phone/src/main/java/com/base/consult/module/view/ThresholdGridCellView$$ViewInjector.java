/*
 * Binds the value text of ThresholdGridCellView. The CoasterGridCell injector binds the inherited
 * views first, then txt_value is found, checked and cast into mTxtValue. reset clears the fields
 * in the same parent-first order.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.view.cards.general.Grid.CoasterGridCell$$ViewInjector;

public class ThresholdGridCellView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ThresholdGridCellView target, Object source) {
    CoasterGridCell$$ViewInjector.inject(finder, target, source);

        View view2131820829;

            view2131820829 = finder.findById(source, R.id.txt_value);
        if (view2131820829 == null) {
      throw new IllegalStateException("Required view with id '2131820829' for field 'mTxtValue' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails if the view at this id is not an ObraviaTextView.
    target.mTxtValue = (ObraviaTextView) view2131820829;
      }

  public static void reset(ThresholdGridCellView target) {
    CoasterGridCell$$ViewInjector.reset(target);
    target.mTxtValue = null;
  }
}
