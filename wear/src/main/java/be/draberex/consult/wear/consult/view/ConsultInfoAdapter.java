/*
 * Grid pager adapter that tracks, per page, whether it has already been fully shown, so that each
 * ConsultInfoView can prepare and animate differently on first display. onBindView tags each page
 * view with "row/column" and asks it to prepare for a first or a repeat view. Scroll callbacks use
 * the same tag to find the settled page and report a first or a repeat view to it.
 * setGridViewPager must be called before scroll events have any effect.
 */
package be.draberex.consult.wear.consult.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.wearable.view.GridViewPager;
import android.view.View;

import com.obravia.android.binding.BindableGridPagerAdapter;
import com.obravia.android.binding.BindablePagerAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The consult info adapter for use with Grid pager
 */
public class ConsultInfoAdapter extends BindableGridPagerAdapter implements GridViewPager.OnPageChangeListener {

    /**
     * Tags of pages that have been fully shown at least once, e.g. "0/2" for row 0, column 2.
     * Entries are never removed.
     */
    private Set<String> mViewed;
    private GridViewPager mGridViewPager;

    public ConsultInfoAdapter(@NonNull Context context, @Nullable List<BindablePagerAdapter> collection) {
        super(context, collection);
        mViewed = new HashSet<>(collection != null ? collection.size() : 10);
    }

    public void setGridViewPager(GridViewPager gridViewPager) {
        mGridViewPager = gridViewPager;
    }

    @Override
    public void onPageScrolled(int row, int column, float offsetTop, float offsetLeft, int offsetTopPx, int offsetLeftPx) {
        // Scroll events are ignored until a pager is set, because finding the page view by tag
        // needs it.
        if (mGridViewPager != null) {
            tryOnFirstView(row, column, offsetLeft);
        }
    }

    @Override
    public void onPageSelected(int row, int column) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void tryOnFirstView(int row, int column, float offsetLeft) {
        // An offset of exactly 0 means the page has settled with no horizontal scroll.
        if (offsetLeft == 0.0f) { // we want a full page
            String tag = row + "/" + column;
            View v = mGridViewPager.findViewWithTag(tag);
            if (v != null && v instanceof ConsultInfoView) {
                ConsultInfoView civ = (ConsultInfoView) v;
                // Only the first full view of a tag calls onFirstView; every later settle on that
                // page calls onView.
                if (mViewed.contains(tag)) {
                    civ.onView(column);
                } else {
                    civ.onFirstView(column);
                    mViewed.add(tag);
                }
            }
        }
    }

    @Override
    protected void onBindView(@NonNull View v, int row, int column) {
        super.onBindView(v, row, column);
        // The tag set here is what tryOnFirstView looks up with findViewWithTag, so both must
        // build it the same way.
        String tag = row + "/" + column;
        v.setTag(tag);
        if (v instanceof ConsultInfoView) {
            ConsultInfoView civ = (ConsultInfoView) v;
            // A page that was already viewed gets its value set at once, while a new page is
            // prepared for its first-view animation.
            if (mViewed.contains(tag)) {
                civ.onPrepareView(column);
            } else {
                civ.onPrepareFirstView(column);
            }
        }
    }
}
