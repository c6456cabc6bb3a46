package com.base.consult.view.cards.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A card with two faces, of which one shows at a time: flip() turns it over, and a back press
 * while the back shows turns it to the front again.
 */
public abstract class FlipableCard extends LinearLayout {

    public FlipableCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract View getFront();

    public abstract View getBack();

    public void flip() {
        boolean toBack = !isFlipped();
        getFront().setVisibility(toBack ? GONE : VISIBLE);
        getBack().setVisibility(toBack ? VISIBLE : GONE);
    }

    /**
     * True while the back shows.
     */
    public boolean isFlipped() {
        return getBack().getVisibility() == VISIBLE;
    }

    /**
     * @return true when the back press turned the card to its front
     */
    public boolean onBackPressed() {
        if (isFlipped()) {
            flip();
            return true;
        }
        return false;
    }
}
