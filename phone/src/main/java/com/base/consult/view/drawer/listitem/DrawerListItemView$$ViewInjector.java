package com.base.consult.view.drawer.listitem;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class DrawerListItemView$$ViewInjector
{
    /**
     * Binds the icon and label of one menu row. Either missing id throws IllegalStateException,
     * and the icon must be an ImageView and the label an ObraviaTextView.
     */
    public static void inject( ButterKnife.Finder finder, DrawerListItemView target, Object source )
    {
        View view = finder.findById( source, R.id.img_menu_listitem );
        if ( view == null ) {
            throw new IllegalStateException( "Required view with id '2131820960' for field 'mImgMenuListitem' was not found. If this view is optional add '@Optional' annotation." );
        }
        target.mImgMenuListitem = (ImageView) view;
        view = finder.findById( source, R.id.txt_menu_listitem );
        if ( view == null ) {
            throw new IllegalStateException( "Required view with id '2131820963' for field 'mTxtMenuListitem' was not found. If this view is optional add '@Optional' annotation." );
        }
        target.mTxtMenuListitem = (ObraviaTextView) view;
    }

    /**
     * Clears both references so the row no longer holds its views.
     */
    public static void reset( DrawerListItemView target ){
        target.mImgMenuListitem = null;
        target.mTxtMenuListitem = null;
    }
}
