// Stand-in for the Android Wear support library's android.support.wearable.view.DotsPageIndicator:
// one dot per column of the pager's current row, the current column's dot bright. It listens to the
// pager and hands the page changes on to its own listener.
package android.support.wearable.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

public class DotsPageIndicator extends View implements GridViewPager.OnPageChangeListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private GridViewPager mPager;
    private GridViewPager.OnPageChangeListener mListener;
    private int mRow;
    private int mColumn;

    public DotsPageIndicator(Context context) {
        this(context, null);
    }

    public DotsPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // Radius and spacing are fixed at 3 and 12 dp, and attrs is ignored. The library's
        // DotsPageIndicator reads dot radius, spacing and colours from XML attributes.
        mRadius = 3 * density;
        mSpacing = 12 * density;
    }

    public void setPager(GridViewPager pager) {
        mPager = pager;
        pager.setOnPageChangeListener(this);
        Point current = pager.getCurrentItem();
        mRow = current.y;
        mColumn = current.x;
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(GridViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private int getDotCount() {
        GridPagerAdapter adapter = mPager != null ? mPager.getAdapter() : null;
        return adapter == null || mRow >= adapter.getRowCount() ? 0 : adapter.getColumnCount(mRow);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(getDotCount() * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mSpacing) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getDotCount();
        float left = (getWidth() - count * mSpacing) / 2f + mSpacing / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mColumn ? Color.WHITE : Color.argb(0x80, 0xff, 0xff, 0xff));
            canvas.drawCircle(left + i * mSpacing, y, i == mColumn ? mRadius * 1.3f : mRadius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int row, int column, float rowOffset, float columnOffset,
                               int rowOffsetPixels, int columnOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(row, column, rowOffset, columnOffset, rowOffsetPixels, columnOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int row, int column) {
        boolean rowChanged = row != mRow;
        mRow = row;
        mColumn = column;
        if (rowChanged) {
            requestLayout();
        }
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(row, column);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
