/*
 * Looks up the drawer menu header's name and number views in the given source through the
 * ButterKnife finder and stores them on the target; reset nulls both fields again. If only the
 * number view is missing, the name field is already set when the exception is thrown.
 */
package com.base.consult.view.drawer;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class BaseConsultDrawerMenu$$ViewInjector
{
    public static void inject( ButterKnife.Finder finder, BaseConsultDrawerMenu target, Object source )
    {
        View view = finder.findById( source, R.id.txt_menu_header_name );
        if ( view == null ) {
            throw new IllegalStateException( "Required view with id '2131820961' for field 'mTxtMenuHeaderName' was not found. If this view is optional add '@Optional' annotation." );
        }
        // Throws ClassCastException if the view found under that id is not an ObraviaTextView.
        target.mTxtMenuHeaderName = (ObraviaTextView) view;
        view = finder.findById( source, R.id.txt_menu_header_number );
        if ( view == null ) {
            throw new IllegalStateException( "Required view with id '2131820962' for field 'mTxtMenuHeaderNumber' was not found. If this view is optional add '@Optional' annotation." );
        }
        target.mTxtMenuHeaderNumber = (ObraviaTextView) view;
    }

    public static void reset( BaseConsultDrawerMenu target ){
        target.mTxtMenuHeaderName = null;
        target.mTxtMenuHeaderNumber = null;
    }
}
