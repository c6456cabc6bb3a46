/*
 * Binds the text view and the bottom grid of a BudgetAlertCardView by resource id, throwing
 * IllegalStateException naming the field when either is absent. If the grid is missing,
 * txtCardText is already set when the exception is thrown.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

public class BudgetAlertCardView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BudgetAlertCardView target, Object source) {
        View view;
        view = finder.findById(source, com.base.consult.R.id.txt_card_text);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131820700" + "' for field 'txtCardText' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.txtCardText = (android.widget.TextView) view;
        view = finder.findById(source, com.base.consult.R.id.grid);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131820981" + "' for field 'coasterBottomGrid' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.coasterBottomGrid = (com.base.consult.view.cards.general.Grid.CoasterBottomGrid) view;
    }

    /**
     * Sets both fields back to null; inject must run again before the views are used.
     */
    public static void reset(BudgetAlertCardView target) {
        target.txtCardText = null;
        target.coasterBottomGrid = null;
    }
}
