/*
 * Builds the side-menu list from the menu items that each module supplies, hands it to a
 * ModuleAdapter, and keeps the highlighted row in step with navigation. getModuleAdapter must run
 * first, because it creates the adapter and the item list that the route listener later reuses. On
 * each moduleNavigated event the same list is re-highlighted, set on the adapter again and
 * announced through KEY_SELECTION_UPDATED. Taps go through navigateToMenuItem, which maps a row
 * index to that item's Uri and asks the RouteManager to navigate.
 */
package com.base.consult.view.drawer;

import android.content.Context;
import android.net.Uri;

import com.obravia.android.collections.observable.ArrayListObservable;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ModuleManager;
import com.base.consult.navigation.RouteManager;
import com.base.consult.view.drawer.listitem.DrawerListItem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

public class BaseConsultDrawerMenuViewmodel
    extends BaseViewModel
{
    ////////////
    // FIELDS //
    ////////////

    public static final String KEY_SELECTION_UPDATED = "selectionUpdated";

    private static final String TAG = "base_menu";
    private ModuleAdapter<DrawerListItem> mAdapter;
    private Context mContext;
    private ModuleManager mModuleManager;
    private RouteManager mRouteManager;
    /**
     * Flattened items of all modules; replaced on each getModuleAdapter call and reused by
     * refreshData.
     */
    private ArrayListObservable<DrawerListItem> menuItems;

    //////////////////
    // CONSTRUCTORS //
    //////////////////

    public BaseConsultDrawerMenuViewmodel( Context ctx, ModuleManager moduleManager, RouteManager routeManager )
    {
        mContext = ctx;
        mModuleManager = moduleManager;
        mRouteManager = routeManager;

        // Whenever a module is navigated to, refresh the highlighting of the menu.
        mRouteManager.addPropertyChangeListener( "moduleNavigated",
            new PropertyChangeListener()
        {
            @Override
            public void propertyChange( PropertyChangeEvent event )
            {
                // Relies on getModuleAdapter having run, since only that call sets menuItems and
                // mAdapter.
                refreshData();
            }
        } );
    }

    /////////////////////////////////
    // VIEWMODEL PROPERTY CHANGERS //
    /////////////////////////////////

    private void refreshData()
    {
        // Highlighting changes the items in place, so the same list object comes back and is given
        // to the adapter again.
        menuItems = refreshModules( menuItems );
        mAdapter.setCollection( menuItems );
        firePropertyChanged( KEY_SELECTION_UPDATED, menuItems );
    }

    /////////////////////////////
    // PUBLIC VIEW-BOUND STATE //
    /////////////////////////////

    public ArrayListObservable<DrawerListItem> getMenuItems()
    {
        return menuItems;
    }

    //////////////////////
    // PRIVATE BUSINESS //
    //////////////////////

    private ArrayListObservable<DrawerListItem> getMenuModules()
    {
        final ArrayList<DrawerListItem> lstViewModels = new ArrayList<>();

        // Collect the menu items of every module.
        for ( final AbstractModule module : mModuleManager.getModules() )
        {
            final DrawerListItem[] items = module.getMenuItems();
            // A module returning null or an empty array adds no rows; order follows getModules,
            // then each module's own array.
            if ( items != null && items.length > 0 )
            {
                for ( final DrawerListItem item : items )
                {
                    lstViewModels.add( item );
                }
            }
        }

        // Also stores the list in the field, so later refreshes work on the list this adapter was
        // given.
        menuItems = new ArrayListObservable<>( lstViewModels );
        return menuItems;
    }

    private ArrayListObservable<DrawerListItem> refreshModules( final ArrayListObservable<DrawerListItem> viewModels )
    {
        // Highlight the currently selected menu item.
        for ( final DrawerListItem model : viewModels )
        {
            // A row is highlighted only when both its module class and its section match the
            // current route; if the route is at section 1 of that module class, the section-0 row
            // is cleared and the section-1 row set.
            model.setIsHighlighted( model.getModule().getClass().equals( mRouteManager.getCurrentNavigatedModuleType() ) &&
                                    model.getSectionIndex() == mRouteManager.getCurrentNavigationModuleSection() );
        }

        return menuItems;
    }

    ////////////////////
    // VIEW CALLBACKS //
    ////////////////////

    public ModuleAdapter getModuleAdapter()
    {
        // Set the list view's adapter.
        mAdapter = new ModuleAdapter<>( mContext, R.layout.view_menu_listitem, getMenuModules() );
        // Each call rebuilds the items and replaces the adapter, so later refreshes reach only the
        // newest adapter.
        return mAdapter;
    }

    public void navigateToMenuItem( final int index,
        final ConsultActivity act )
    {
        // The index is checked against the adapter's count; with 3 rows, an index of 3 or -1 is
        // logged instead of navigated.
        if ( index < mAdapter.getCount() &&
             index >= 0 )
        {
            final Uri uri = mAdapter.getItem( index ).getUri();
            if ( uri != null )
            {
                mRouteManager.navigate( act, uri );
            }
            else
            {
                ServiceProvider.get( LoggingService.class ).log( TAG, "Module binded to the menu is null ???" );
            }
        }
        else
        {
            ServiceProvider.get( LoggingService.class ).log( TAG,
                "You clicked on an item that is out of bound ??? Perhaps the items have updated and it isn't available anymore" );
        }
    }
}
