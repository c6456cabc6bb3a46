package com.base.consult.view.cards.general.Grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A cell of a CoasterBottomGrid; the grid shows the preferred cells selected.
 */
public abstract class CoasterGridCell extends LinearLayout {

    public CoasterGridCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract Boolean isPreferred();
}
