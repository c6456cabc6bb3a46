/*
 * A square frame that holds an arc progress widget, which can be set directly or animated from
 * zero to a target along a decelerating curve. The arc is bound after inflation, so both setters
 * do nothing until then, or at all when the layout lacks the arc. The animation runs on a Timer
 * thread and sends each step through setValue, which posts the update onto the UI thread. The
 * shared mTimer field blocks a second animation while one is running.
 */
package be.draberex.consult.wear.consult.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import be.draberex.consult.wear.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.ArcProgress;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressView extends FrameLayout {

    @Nullable
    @Bind(R.id.arc_progress)
    ArcProgress mArcProgress;

    private float mTimerPercentage = 0f;
    private Interpolator mProgressInterpolator;
    private Timer mTimer;

    public ProgressView(@NonNull final Context context) {
        super(context);
        init(context, null);
    }

    public ProgressView(@NonNull final Context context, @NonNull final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        mProgressInterpolator = new DecelerateInterpolator();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // keep the view square: height follows width
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Posting moves setProgress onto the UI thread, so animateToValue's timer thread can call this
     * method.
     */
    public void setValue(final int value) {
        if (mArcProgress != null) {
            mArcProgress.post(new Runnable() {
                @Override
                public void run() {
                    mArcProgress.setProgress(value);
                }
            });

        }
    }

    public void animateToValue(final int value, final int durationInMs) {
        // Starts only when the arc is bound, no animation is running and the target differs from
        // the current progress; otherwise the call is ignored.
        if (mArcProgress != null && mTimer == null && mArcProgress.getProgress() != value) {
            mArcProgress.setProgress(0);
            mProgressInterpolator = new DecelerateInterpolator();
            mTimerPercentage = 0f;
            mTimer = new Timer();
            // The first tick comes after 200 ms, then one every durationInMs/100*5 ms, each adding
            // 5 percent. For 1000 ms the period is 50 ms: ticks at 0 to 95 percent animate, and
            // the 21st tick sets the exact target. A duration under 20 ms gives a zero period,
            // which Timer.schedule rejects.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mTimerPercentage >= 100f) {
                        setValue(value);
                        mTimer.cancel();
                        // Clearing the field lets a later animateToValue call start again.
                        mTimer = null;
                    } else {
                        // Eases the 0 to 1 fraction through the decelerate curve, then scales it
                        // by the target. With value 80 at 50 percent, 0.75 * 80 gives 60.
                        setValue((int) (mProgressInterpolator.getInterpolation(mTimerPercentage / 100f) * value));
                        mTimerPercentage += 5f;
                    }
                }
            }, 200, (int) ((durationInMs / 100f) * 5f));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels any running animation so its timer stops ticking once the view leaves the
        // window.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
