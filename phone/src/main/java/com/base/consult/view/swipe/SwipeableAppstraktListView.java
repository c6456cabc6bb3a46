/*
 * Handles the swipe itself in onTouchEvent and passes every other gesture to ListView. ACTION_DOWN
 * records the start point and the row under it. A move past the touch slop that is more sideways
 * than vertical starts a swipe, which then consumes the moves while sliding and fading that row.
 * UP or CANCEL always resets the row, and only an UP past the threshold reports the position
 * recorded at ACTION_DOWN.
 */
package com.base.consult.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * List whose rows can be swiped aside: a row dragged sideways over more than a third of the
 * list's width is dismissed (the listener is told its position), a shorter drag puts it back.
 */
public class SwipeableAppstraktListView extends ListView {

    public interface OnItemDismissListener {
        void onItemDismissed(int position);
    }

    private final int mTouchSlop;
    private OnItemDismissListener mDismissListener;
    private float mDownX;
    private float mDownY;
    private int mSwipedPosition = INVALID_POSITION;
    private View mSwipedView;
    private boolean mSwiping;

    public SwipeableAppstraktListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemDismissListener(OnItemDismissListener listener) {
        mDismissListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                // Positions count adapter items while getChildAt counts visible children: with
                // position 6 under the finger and 4 the first visible, the row is child 2.
                mSwipedPosition = pointToPosition((int) mDownX, (int) mDownY);
                mSwipedView = mSwipedPosition == INVALID_POSITION
                        ? null : getChildAt(mSwipedPosition - getFirstVisiblePosition());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSwipedView == null) {
                    break;
                }
                float dx = ev.getX() - mDownX;
                // With a slop of 16, a move of 30 sideways and 10 down starts a swipe; 30 sideways
                // and 40 down does not, and the list scrolls.
                if (!mSwiping && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    requestDisallowInterceptTouchEvent(true);
                    // the list stops its own press/scroll handling of this gesture
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    mSwipedView.setTranslationX(dx);
                    // Fades with distance: on a list 900 wide, a drag of 450 gives alpha 0.5, and
                    // 900 or more gives 0.
                    mSwipedView.setAlpha(Math.max(0f, 1f - Math.abs(dx) / getWidth()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    boolean dismissed = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(ev.getX() - mDownX) > getWidth() / 3f;
                    mSwipedView.setTranslationX(0);
                    mSwipedView.setAlpha(1f);
                    mSwipedView = null;
                    mSwiping = false;
                    if (dismissed && mDismissListener != null) {
                        mDismissListener.onItemDismissed(mSwipedPosition);
                    }
                    return true;
                }
                mSwipedView = null;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
