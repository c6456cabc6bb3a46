/*
 * Shows the feed's cards in a swipeable list with FeedEmptyView as its empty view. Each refresh
 * asks FeedViewModel for the current cards and hands them to CardAdapter, which inflates a new row
 * per card from the card's layout. A dismiss swipe marks the card deleted in the view model; the
 * KEY_FEED_CHANGED event that follows, heard while attached, refreshes the list and the card drops
 * out.
 */
package com.base.consult.view.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.card.DbCard;
import com.base.consult.view.swipe.SwipeableAppstraktListView;
import com.obravia.android.bindable.view.IBindableView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The card list of the home feed: the cards of FeedViewModel, each inflated from its layout and
 * bound; a card swiped aside is dismissed. FeedEmptyView shows when there is none.
 */
public class FeedView extends FrameLayout {

    @InjectView(R.id.lst_cards)
    SwipeableAppstraktListView mLstCards;
    @InjectView(R.id.feed_empty)
    FeedEmptyView mFeedEmpty;
    @InjectView(R.id.feed_fade_top)
    ImageView mFeedFadeTop;

    @Inject
    FeedViewModel mFeedViewModel;

    private final CardAdapter mAdapter = new CardAdapter();

    /**
     * Held in a field so the same listener can be removed on detach.
     */
    private final PropertyChangeListener mFeedListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            refresh();
        }
    };

    public FeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_feed, this);
        ButterKnife.inject(this);
        ApplicationController.from(context).inject(this);

        // When the adapter's count is zero, the list hides itself and shows the empty view
        // instead.
        mLstCards.setEmptyView(mFeedEmpty);
        mLstCards.setAdapter(mAdapter);
        mLstCards.setOnItemDismissListener(new SwipeableAppstraktListView.OnItemDismissListener() {
            @Override
            public void onItemDismissed(int position) {
                // Passing true keeps the card stored but marked deleted, so getFeedCards leaves it
                // out on the next refresh.
                mFeedViewModel.deleteCard(mAdapter.getItem(position), true);
            }
        });
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFeedViewModel.addPropertyChangeListener(FeedViewModel.KEY_FEED_CHANGED, mFeedListener);
        // Refreshes again because changes made while detached were not heard.
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering stops the view model from holding and refreshing a view that is off
        // screen.
        mFeedViewModel.removePropertyChangeListener(FeedViewModel.KEY_FEED_CHANGED, mFeedListener);
        super.onDetachedFromWindow();
    }

    public void refresh() {
        mAdapter.setCards(mFeedViewModel.getFeedCards());
    }

    public void setOnOpenConsultListener(OnClickListener listener) {
        mFeedEmpty.setOnOpenConsultListener(listener);
    }

    /**
     * One row per card, inflated from the card's own layout.
     */
    private static class CardAdapter extends BaseAdapter {

        private List<DbCard> mCards = new ArrayList<>();

        /**
         * Swaps the whole list and notifies, so the list rebuilds its rows from the new cards.
         */
        void setCards(List<DbCard> cards) {
            mCards = cards;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mCards.size();
        }

        @Override
        public DbCard getItem(int position) {
            return mCards.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they stay stable only until the list changes.
            return position;
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DbCard card = getItem(position);
            // rows differ in layout: none is reused
            View view = LayoutInflater.from(parent.getContext()).inflate(card.getCardLayout(), parent, false);
            // A row whose root is not an IBindableView is shown as inflated, without the card's
            // data.
            if (view instanceof IBindableView) {
                ((IBindableView<DbCard>) view).bind(card);
            }
            return view;
        }
    }
}
