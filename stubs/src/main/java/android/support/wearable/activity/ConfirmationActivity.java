// Stand-in for the Android Wear support library's android.support.wearable.activity
// .ConfirmationActivity: shows for a moment what happened (success, opened on the phone, failure),
// chosen by EXTRA_ANIMATION_TYPE, then closes itself.
package android.support.wearable.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ConfirmationActivity extends Activity {
    public static final String EXTRA_ANIMATION_TYPE = "android.support.wearable.activity.extra.ANIMATION_TYPE";
    public static final int SUCCESS_ANIMATION = 1;
    public static final int OPEN_ON_PHONE_ANIMATION = 2;
    public static final int FAILURE_ANIMATION = 3;

    private static final long SHOWN_MS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(EXTRA_ANIMATION_TYPE, SUCCESS_ANIMATION);
        // Shows a fixed word on a coloured background. The library's ConfirmationActivity plays an
        // animation and also shows text passed in EXTRA_MESSAGE, which this stub never reads.
        TextView label = new TextView(this);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(20);
        label.setTextColor(Color.WHITE);
        if (type == OPEN_ON_PHONE_ANIMATION) {
            label.setText("Opened on phone");
            label.setBackgroundColor(Color.rgb(0x1e, 0x60, 0xa0));
        } else if (type == FAILURE_ANIMATION) {
            label.setText("Failed");
            label.setBackgroundColor(Color.rgb(0xb0, 0x30, 0x30));
        } else {
            label.setText("Done");
            label.setBackgroundColor(Color.rgb(0x30, 0x90, 0x40));
        }
        setContentView(label);
        label.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, SHOWN_MS);
    }
}
