// Stand-in for the Android Wear support library's android.support.wearable.view.ActionLabel: a
// label for a short value; here a plain TextView (setText, setTypeface).
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ActionLabel extends TextView {

    public ActionLabel(Context context) {
        super(context);
    }

    public ActionLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
