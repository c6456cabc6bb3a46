/*
 * Finds the header's name and number text views in the given source through the ButterKnife finder
 * and assigns them to the MenuHeaderView; reset sets both back to null.
 */
package com.base.consult.view.drawer.header;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class MenuHeaderView$$ViewInjector
{
    public static void inject( ButterKnife.Finder finder, MenuHeaderView target, Object source )
    {
        View view = finder.findById( source, R.id.txt_menu_header_name );
        // A missing view stops binding with IllegalStateException; if only the number view is
        // missing, the name field stays set.
        if ( view == null ) {
            throw new IllegalStateException( "Required view with id '2131820961' for field 'mTxtMenuHeaderName' was not found. If this view is optional add '@Optional' annotation." );
        }
        // Throws ClassCastException if the view is not an ObraviaTextView.
        target.mTxtMenuHeaderName = (ObraviaTextView) view;
        view = finder.findById( source, R.id.txt_menu_header_number );
        if ( view == null ) {
            throw new IllegalStateException( "Required view with id '2131820962' for field 'mTxtMenuHeaderNumber' was not found. If this view is optional add '@Optional' annotation." );
        }
        target.mTxtMenuHeaderNumber = (ObraviaTextView) view;
    }

    public static void reset( MenuHeaderView target ){
        target.mTxtMenuHeaderName = null;
        target.mTxtMenuHeaderNumber = null;
    }
}
