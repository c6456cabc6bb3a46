// Stand-in for the Android Wear support library's android.support.wearable.view.GridViewPager: a
// pager over a GridPagerAdapter's rows and columns. It keeps the current page and its neighbours
// made, follows horizontal drags between columns and vertical drags between rows, settles on the
// nearer page (or the flung one), and tells its OnPageChangeListener: onPageScrolled (also with
// offset 0 when a page is laid out at rest), onPageSelected and onPageScrollStateChanged.
package android.support.wearable.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GridViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnPageChangeListener {
        void onPageScrolled(int row, int column, float rowOffset, float columnOffset,
                            int rowOffsetPixels, int columnOffsetPixels);

        void onPageSelected(int row, int column);

        void onPageScrollStateChanged(int state);
    }

    private GridPagerAdapter mAdapter;
    private OnPageChangeListener mListener;
    private final Map<Point, Object> mItems = new HashMap<>();
    private int mRow;
    private int mColumn;
    /** How far the pages are moved from the current one, in px (positive: toward the next). */
    private float mOffsetX;
    private float mOffsetY;
    private boolean mReportRest;
    private int mScrollState = SCROLL_STATE_IDLE;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private float mDownX;
    private float mDownY;
    private float mStartOffsetX;
    private float mStartOffsetY;
    private boolean mDragging;
    private boolean mHorizontal;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mSettle;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setAdapter(GridPagerAdapter adapter) {
        for (Iterator<Map.Entry<Point, Object>> it = mItems.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Point, Object> item = it.next();
            mAdapter.destroyItem(this, item.getKey().y, item.getKey().x, item.getValue());
            it.remove();
        }
        mAdapter = adapter;
        mRow = 0;
        mColumn = 0;
        mOffsetX = 0;
        mOffsetY = 0;
        populate();
        mReportRest = true;
        requestLayout();
    }

    public GridPagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    /** The current page: x is its column, y its row. */
    public Point getCurrentItem() {
        return new Point(mColumn, mRow);
    }

    public void setCurrentItem(int row, int column) {
        setCurrentItem(row, column, false);
    }

    public void setCurrentItem(int row, int column, boolean smoothScroll) {
        if (mAdapter == null || row < 0 || row >= mAdapter.getRowCount()
                || column < 0 || column >= mAdapter.getColumnCount(row)) {
            return;
        }
        if (smoothScroll && getWidth() > 0 && row == mRow && Math.abs(column - mColumn) == 1) {
            settle(row, column);
        } else {
            select(row, column);
        }
    }

    private int columnCount(int row) {
        return mAdapter == null || row < 0 || row >= mAdapter.getRowCount() ? 0 : mAdapter.getColumnCount(row);
    }

    /** Makes the current page and its neighbours, drops the other pages. */
    private void populate() {
        if (mAdapter == null) {
            return;
        }
        Map<Point, Boolean> wanted = new HashMap<>();
        // Only these five pages are ever kept. The library's GridViewPager lets
        // setOffscreenPageCount change how many are kept, and this stub has no such method.
        int[][] around = {{0, 0}, {-1, 0}, {1, 0}, {0, -1}, {0, 1}};
        for (int[] step : around) {
            int row = mRow + step[1];
            int count = columnCount(row);
            if (count > 0) {
                int column = step[1] == 0 ? mColumn + step[0] : Math.min(mColumn, count - 1);
                if (column >= 0 && column < count) {
                    wanted.put(new Point(column, row), true);
                }
            }
        }
        for (Iterator<Map.Entry<Point, Object>> it = mItems.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Point, Object> item = it.next();
            if (!wanted.containsKey(item.getKey())) {
                mAdapter.destroyItem(this, item.getKey().y, item.getKey().x, item.getValue());
                it.remove();
            }
        }
        for (Point page : wanted.keySet()) {
            if (!mItems.containsKey(page)) {
                mItems.put(page, mAdapter.instantiateItem(this, page.y, page.x));
            }
        }
    }

    private View viewOf(Object item) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mAdapter.isViewFromObject(child, item)) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutPages();
        if (mReportRest && mAdapter != null && columnCount(mRow) > 0 && getWidth() > 0) {
            mReportRest = false;
            if (mListener != null) {
                mListener.onPageScrolled(mRow, mColumn, 0, 0, 0, 0);
            }
        }
    }

    private void layoutPages() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (Map.Entry<Point, Object> item : mItems.entrySet()) {
            View view = viewOf(item.getValue());
            if (view != null) {
                int left = getPaddingLeft() + (item.getKey().x - mColumn) * width - Math.round(mOffsetX);
                int top = getPaddingTop() + (item.getKey().y - mRow) * height - Math.round(mOffsetY);
                view.layout(left, top, left + width, top + height);
            }
        }
    }

    private void setScrollState(int state) {
        if (mScrollState != state) {
            mScrollState = state;
            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
        }
    }

    /** Moves the pages by the given offsets from the current page and reports the scroll. */
    private void scrollPages(float offsetX, float offsetY) {
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        layoutPages();
        if (mListener != null) {
            int width = Math.max(1, getWidth());
            int height = Math.max(1, getHeight());
            int column = mOffsetX < 0 ? mColumn - 1 : mColumn;
            int row = mOffsetY < 0 ? mRow - 1 : mRow;
            float columnPx = mOffsetX < 0 ? width + mOffsetX : mOffsetX;
            float rowPx = mOffsetY < 0 ? height + mOffsetY : mOffsetY;
            mListener.onPageScrolled(row, column, rowPx / height, columnPx / width, Math.round(rowPx), Math.round(columnPx));
        }
    }

    private void select(int row, int column) {
        boolean changed = row != mRow || column != mColumn;
        mRow = row;
        mColumn = column;
        mOffsetX = 0;
        mOffsetY = 0;
        populate();
        mReportRest = true;
        requestLayout();
        if (changed && mListener != null) {
            mListener.onPageSelected(row, column);
        }
    }

    private void settle(final int row, final int column) {
        final float fromX = mOffsetX;
        final float fromY = mOffsetY;
        final float toX = (column - mColumn) * (float) getWidth();
        final float toY = (row - mRow) * (float) getHeight();
        if (mSettle != null) {
            mSettle.cancel();
        }
        setScrollState(SCROLL_STATE_SETTLING);
        mSettle = ValueAnimator.ofFloat(0f, 1f);
        mSettle.setDuration(250);
        mSettle.setInterpolator(new DecelerateInterpolator());
        mSettle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                scrollPages(fromX + (toX - fromX) * f, fromY + (toY - fromY) * f);
            }
        });
        mSettle.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    mSettle = null;
                    select(row, column);
                    setScrollState(SCROLL_STATE_IDLE);
                }
            }
        });
        mSettle.start();
    }

    private boolean startDragIfMoved(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (!mDragging && (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop)) {
            mDragging = true;
            mHorizontal = Math.abs(dx) >= Math.abs(dy);
            mDownX = ev.getX();
            mDownY = ev.getY();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            setScrollState(SCROLL_STATE_DRAGGING);
        }
        return mDragging;
    }

    private void down(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDragging = false;
        if (mSettle != null) {
            mSettle.cancel();
            mSettle = null;
            mDragging = true;
            mHorizontal = Math.abs(mOffsetX) >= Math.abs(mOffsetY);
        }
        mStartOffsetX = mOffsetX;
        mStartOffsetY = mOffsetY;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
        }
        mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(ev);
                }
                return startDragIfMoved(ev);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(ev);
                }
                if (startDragIfMoved(ev)) {
                    if (mHorizontal) {
                        float min = mColumn > 0 ? -getWidth() : 0;
                        float max = mColumn < columnCount(mRow) - 1 ? getWidth() : 0;
                        scrollPages(Math.max(min, Math.min(max, mStartOffsetX + mDownX - ev.getX())), 0);
                    } else {
                        float min = mRow > 0 ? -getHeight() : 0;
                        float max = mRow < mAdapter.getRowCount() - 1 ? getHeight() : 0;
                        scrollPages(0, Math.max(min, Math.min(max, mStartOffsetY + mDownY - ev.getY())));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    float velocity = 0;
                    if (mVelocityTracker != null) {
                        mVelocityTracker.addMovement(ev);
                        mVelocityTracker.computeCurrentVelocity(1000);
                        velocity = mHorizontal ? mVelocityTracker.getXVelocity() : mVelocityTracker.getYVelocity();
                    }
                    float offset = mHorizontal ? mOffsetX : mOffsetY;
                    float size = mHorizontal ? getWidth() : getHeight();
                    int step = 0;
                    if (Math.abs(velocity) > mMinFlingVelocity && offset != 0) {
                        step = velocity < 0 ? (offset > 0 ? 1 : 0) : (offset < 0 ? -1 : 0);
                    } else if (Math.abs(offset) > size / 2) {
                        step = offset > 0 ? 1 : -1;
                    }
                    settle(mHorizontal ? mRow : mRow + step, mHorizontal ? mColumn + step : Math.min(mColumn, columnCount(mRow + step) - 1));
                }
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                return true;
            default:
                return true;
        }
    }
}
