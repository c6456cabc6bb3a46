package com.base.consult.view.drawer.footer;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class ConsultFooterView$$ViewInjector
{
    /**
     * Binds the footer text view. It throws IllegalStateException when txt_footer is absent, and
     * the cast fails if the view is not an ObraviaTextView.
     */
    public static void inject( ButterKnife.Finder finder, ConsultFooterView target, Object source )
    {
        View view = finder.findById( source, R.id.txt_footer );
        if ( view == null ) {
            throw new IllegalStateException( "Required view with id '2131820836' for field 'mTxtFooter' was not found. If this view is optional add '@Optional' annotation." );
        }
        target.mTxtFooter = (ObraviaTextView) view;
    }

    public static void reset( ConsultFooterView target ){
        target.mTxtFooter = null;
    }
}
