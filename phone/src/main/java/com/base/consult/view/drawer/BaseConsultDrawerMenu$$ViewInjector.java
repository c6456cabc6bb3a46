package com.base.consult.view.drawer;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class BaseConsultDrawerMenu$$ViewInjector
{
    /**
     * Binds both header text views from source. A missing id throws IllegalStateException, and a
     * view of another type fails the cast with ClassCastException.
     */
    public static void inject( ButterKnife.Finder finder, BaseConsultDrawerMenu target, Object source )
    {
        View localView = finder.findById( source, R.id.txt_menu_header_name );
        if ( localView == null ) {
            throw new IllegalStateException( "Required view with id '2131820961' for field 'mTxtMenuHeaderName' was not found. If this view is optional add '@Optional' annotation." );
        }
        target.mTxtMenuHeaderName = (ObraviaTextView) localView;
        localView = finder.findById( source, R.id.txt_menu_header_number );
        if ( localView == null ) {
            throw new IllegalStateException( "Required view with id '2131820962' for field 'mTxtMenuHeaderNumber' was not found. If this view is optional add '@Optional' annotation." );
        }
        target.mTxtMenuHeaderNumber = (ObraviaTextView) localView;
    }

    /**
     * Drops the view references so the target no longer holds the views.
     */
    public static void reset( BaseConsultDrawerMenu target ){
        target.mTxtMenuHeaderName = null;
        target.mTxtMenuHeaderNumber = null;
    }
}
