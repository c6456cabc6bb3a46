package com.base.consult.view.cards.general;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Frame of a feed card. A card can be collapsed (or grown) to a height, animated or at once.
 */
public class CardView extends LinearLayout {

    private static final long HEIGHT_ANIMATION_MS = 300;

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Changes the card's height to heightPx; the listener hears the end of the change, also when
     * it is not animated.
     */
    public void setHeight(final int heightPx, final Animation.AnimationListener listener, boolean animate) {
        final int startHeight = getHeight();
        if (!animate) {
            applyHeight(heightPx);
            if (listener != null) {
                listener.onAnimationStart(null);
                listener.onAnimationEnd(null);
            }
            return;
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                applyHeight((int) (startHeight + (heightPx - startHeight) * interpolatedTime));
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(HEIGHT_ANIMATION_MS);
        animation.setAnimationListener(listener);
        startAnimation(animation);
    }

    private void applyHeight(int heightPx) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = heightPx;
            setLayoutParams(params);
        }
    }
}
