/*
 * Binds the feed's card list, its empty-state view and the top fade image from the given source
 * through the ButterKnife finder, and reset clears all three fields.
 */
package com.base.consult.view.feed;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.base.consult.R;
import com.base.consult.view.swipe.SwipeableAppstraktListView;

public class FeedView$$ViewInjector
{
    public static void inject( ButterKnife.Finder finder, FeedView target, Object source )
    {
        // Lookups run in this order and stop at the first missing id with IllegalStateException,
        // leaving earlier fields already assigned.
        View view = finder.findById( source, R.id.lst_cards );
        if ( view == null ) {
            throw new IllegalStateException( "Required view with id '2131820956' for field 'mLstCards' was not found. If this view is optional add '@Optional' annotation." );
        }
        // Each cast throws ClassCastException if the layout holds a different view type under that
        // id.
        target.mLstCards = (SwipeableAppstraktListView) view;
        view = finder.findById( source, R.id.feed_empty );
        if ( view == null ) {
            throw new IllegalStateException( "Required view with id '2131820958' for field 'mFeedEmpty' was not found. If this view is optional add '@Optional' annotation." );
        }
        target.mFeedEmpty = (FeedEmptyView) view;
        view = finder.findById( source, R.id.feed_fade_top );
        if ( view == null ) {
            throw new IllegalStateException( "Required view with id '2131820957' for field 'mFeedFadeTop' was not found. If this view is optional add '@Optional' annotation." );
        }
        target.mFeedFadeTop = (ImageView) view;
    }

    public static void reset( FeedView target ){
        target.mLstCards = null;
        target.mFeedEmpty = null;
        target.mFeedFadeTop = null;
    }
}
