package com.base.consult.view.cards.general.Grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The row of cells at the bottom of a card, side by side in equal widths and heights.
 */
public class CoasterBottomGrid extends LinearLayout {

    public CoasterBottomGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the cells after the present ones; the preferred ones show selected.
     */
    public void bind(List<CoasterGridCell> cells) {
        for (CoasterGridCell cell : cells) {
            cell.setSelected(Boolean.TRUE.equals(cell.isPreferred()));
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
