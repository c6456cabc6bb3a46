/*
 * Binds the empty-feed button and the feed_empty view onto the fields of a FeedEmptyView, and
 * reset clears them again. Lookups run in order, so if the second id is missing, the button field
 * stays assigned.
 */
package com.base.consult.view.feed;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.base.consult.R;

public class FeedEmptyView$$ViewInjector
{
    /**
     * feed_empty is cast to FeedEmptyView, so that id must name a view of this type. A missing id
     * throws IllegalStateException.
     */
    public static void inject( ButterKnife.Finder finder, FeedEmptyView target, Object source )
    {
        View view = finder.findById( source, R.id.btn_empty_feed_open_consult );
        if ( view == null ) {
            throw new IllegalStateException( "Required view with id '2131820959' for field 'mBtnEmptyFeedOpenConsult' was not found. If this view is optional add '@Optional' annotation." );
        }
        // The button view must be an ObraviaButton, or this cast throws ClassCastException.
        target.mBtnEmptyFeedOpenConsult = (ObraviaButton) view;
        view = finder.findById( source, R.id.feed_empty );
        if ( view == null ) {
            throw new IllegalStateException( "Required view with id '2131820958' for field 'mFeedEmpty' was not found. If this view is optional add '@Optional' annotation." );
        }
        target.mFeedEmpty = (FeedEmptyView) view;
    }

    /**
     * Sets both fields to null so the target drops its view references, whether or not inject ran
     * first.
     */
    public static void reset( FeedEmptyView target ){
        target.mBtnEmptyFeedOpenConsult = null;
        target.mFeedEmpty = null;
    }
}
