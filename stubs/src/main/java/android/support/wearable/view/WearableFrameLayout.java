// Stand-in for the Android Wear support library's android.support.wearable.view.WearableFrameLayout:
// a FrameLayout that, once attached, is handed the window's insets (round or square screen) by
// itself, so that it and its subclasses get onApplyWindowInsets even where a parent consumed them.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class WearableFrameLayout extends FrameLayout {

    public WearableFrameLayout(Context context) {
        super(context);
    }

    public WearableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WearableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                WindowInsets insets = getRootWindowInsets();
                if (insets != null) {
                    dispatchApplyWindowInsets(insets);
                }
            }
        });
    }
}
