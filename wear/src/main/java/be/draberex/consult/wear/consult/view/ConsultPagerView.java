/*
 * Full-screen consult pager that places ConsultInfo pages in a single-row grid pager with a dots
 * indicator. The adapters are created only once the window insets are known, so the card layout
 * can match a round or a square screen. Data may arrive before or after that point: setData stores
 * it, and applyData pushes it to the inner adapter whenever both exist. The page list always ends
 * with one extra page that uses the open-app layout.
 */
package be.draberex.consult.wear.consult.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.wearable.view.DotsPageIndicator;
import android.support.wearable.view.WearableFrameLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import be.draberex.consult.wear.R;
import be.draberex.consult.wear.consult.model.pojo.ConsultInfo;
import be.draberex.consult.wear.core.view.widget.HorizontalViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obravia.android.binding.BindablePagerAdapter;

import java.util.Collections;
import java.util.List;

/**
 * The consult pager view
 */
public class ConsultPagerView extends WearableFrameLayout {

    @Bind(R.id.pager)
    HorizontalViewPager mGridViewPager;
    @Bind(R.id.indicator)
    DotsPageIndicator mIndicator;
    private List<ConsultInfo> mData;
    /**
     * Stays null until the first onApplyWindowInsets call, and then is never replaced.
     */
    private InnerConsultAdapter mInnerAdapter;

    public ConsultPagerView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ConsultPagerView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Runs once, because the round or rectangular layout choice is only known from the insets.
        if (mInnerAdapter == null) {
            mInnerAdapter = new InnerConsultAdapter(getContext(),
                    insets.isRound() ? R.layout.consult_card_round : R.layout.consult_card_rect);
            // Pushes any data that setData stored before the adapter existed.
            applyData();
            // The single-element list makes the grid one row of consult pages.
            ConsultInfoAdapter adapter = new ConsultInfoAdapter(getContext(), Collections.singletonList(mInnerAdapter));
            adapter.setGridViewPager(mGridViewPager);
            mGridViewPager.setAdapter(adapter);
            mIndicator.setPager(mGridViewPager);
            // The indicator forwards page changes to the adapter, which drives the first-view
            // logic.
            mIndicator.setOnPageChangeListener(adapter);
        }
        return super.onApplyWindowInsets(insets);
    }

    /**
     * Before the insets arrive, the data is only stored; applyData passes it on later.
     */
    public void setData(List<ConsultInfo> data) {
        mData = data;
        applyData();
    }

    private void applyData() {
        if (mInnerAdapter != null && mData != null) {
            mInnerAdapter.setCollection(mData);
        }
    }

    /**
     * Adds one trailing page after the data pages. For example, 3 items give a count of 4, and
     * position 3 has a null item and uses the open-app layout.
     */
    static class InnerConsultAdapter extends BindablePagerAdapter<ConsultInfo> {
        public InnerConsultAdapter(@NonNull Context context, @LayoutRes int defaultLayoutId) {
            super(context, defaultLayoutId);
        }

        @Override
        public int getCount() {
            // The extra page is counted here, so getItem and getLayoutIdForPosition must treat
            // position getCount() - 1 specially.
            return super.getCount() + 1;
        }

        @Nullable
        @Override
        protected ConsultInfo getItem(int position) {
            // The last position has no ConsultInfo, so null is returned and the data list is never
            // indexed past its end.
            return position == getCount() - 1 ? null : super.getItem(position);
        }

        @Override
        protected int getLayoutIdForPosition(int position) {
            return position == getCount() - 1 ? R.layout.core_view_openapp : super.getLayoutIdForPosition(position);
        }

        @Override
        protected void onBindView(@NonNull View view, int position) {
            super.onBindView(view, position);
        }
    }
}
