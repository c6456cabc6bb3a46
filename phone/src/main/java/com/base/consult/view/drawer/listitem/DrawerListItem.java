/*
 * Holds what one side-menu row shows and where it leads: the owning module, icon resource id,
 * label, target Uri and section index. The drawer viewmodel rewrites the highlight flag after each
 * navigation by matching the module class and section against the current route.
 */
package com.base.consult.view.drawer.listitem;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.base.consult.module.AbstractModule;

/**
 * List-item viewmodel for any item which needs to be displayed in the side-nav menu.
 */
public class DrawerListItem
{
    // FIELDS

    private AbstractModule mModule;
    /**
     * Tells apart several rows of one module; together with the module class it decides which row
     * is highlighted.
     */
    private int mSectionIndex;
    private boolean mIsHighlighted;
    private int mImageResourceId;
    private String mName;
    private Uri mUri;

    // CONSTRUCTORS

    public DrawerListItem( final AbstractModule module,
                           final boolean isHighlighted,
                           int imageResourceId,
                           String name,
                           @NonNull Uri uri )
    {
        // Items built without a section get section 0.
        this( module, isHighlighted, imageResourceId, name, uri, 0 );
    }

    public DrawerListItem( final AbstractModule module,
                           final boolean isHighlighted,
                           int imageResourceId,
                           String name,
                           @NonNull Uri uri,
                           final int iSectionIndex )
    {
        mModule = module;
        mIsHighlighted = isHighlighted;
        mImageResourceId = imageResourceId;

        mName = name;
        mUri = uri;
        mSectionIndex = iSectionIndex;
    }

    // GETTERS/SETTERS

    public AbstractModule getModule()
    {
        return mModule;
    }

    public boolean isHighlighted()
    {
        return mIsHighlighted;
    }

    /**
     * Mutable so highlighting can change without rebuilding the list.
     */
    public void setIsHighlighted( boolean isHighlighted )
    {
        mIsHighlighted = isHighlighted;
    }

    public int getImageResourceId()
    {
        return mImageResourceId;
    }

    public String getName()
    {
        return mName;
    }

    public Uri getUri()
    {
        return mUri;
    }

    public int getSectionIndex()
    {
        return mSectionIndex;
    }

    public void setSectionIndex( int iSectionIndex )
    {
        mSectionIndex = iSectionIndex;
    }
}
