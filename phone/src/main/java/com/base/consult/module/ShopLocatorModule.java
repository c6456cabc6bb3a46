/*
 * Adds a shop locator screen to the module framework. The screen is reached from one drawer entry,
 * from any URI routed to this module, and from keyword search results. Each of these is gated by
 * isActive(). During sync it queues a call that has the Lazy view model refresh shops, and it
 * registers ShopLocatorProvider for Dagger. init prepares the Shop repository and fills the
 * injected field; sync and search rely on that.
 */
package com.base.consult.module;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.card.DbCard;
import com.base.consult.data.database.DatabaseManager;
import com.base.consult.module.data.ShopLocatorProvider;
import com.base.consult.module.fragments.ShopLocatorFragment;
import com.base.consult.module.model.Shop;
import com.base.consult.module.search.BasicSearchResult;
import com.base.consult.module.search.ISearchResult;
import com.base.consult.module.viewmodel.ShopLocatorViewmodel;
import com.base.consult.navigation.INavigationObservable;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.navigation.UriConstants;
import com.base.consult.utils.retrofit.IRetroFitObservable;
import com.base.consult.utils.retrofit.RetroFitQueue;
import com.base.consult.utils.retrofit.RetrofitCall;
import com.base.consult.view.drawer.listitem.DrawerListItem;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShopLocatorModule extends AbstractModule {
    public static final String TAG = "base_shop_locator";

    @Inject
    protected Lazy<ShopLocatorViewmodel> mShopLocatorViewModel;

    public ShopLocatorModule(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();

        // The returned repository is not kept; the call is made before injection, so it happens
        // before any Shop access through the view model.
        DatabaseManager.getInstance().getRepository(Shop.class);

        ((ApplicationController) getContext().getApplicationContext()).inject(this);
    }

    @Override
    public void updateSync(RetroFitQueue queue) {
        // Work is queued rather than run now: the view model is built and updateShops called only
        // when the queue invokes onCall, with the queue's observable.
        queue.add(new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable observable) {
                mShopLocatorViewModel.get().updateShops(observable);
            }
        });
    }

    @Override
    public HashMap<Integer, Class<? extends DbCard>> getSupportedCardTypes() {
        // Returns null rather than an empty map, so callers must handle null.
        return null;
    }

    @Override
    public boolean onUriHit(@Nullable ConsultActivity act, String moduleName, boolean root, boolean newTask, List<String> paths, Map<String, String> arguments, Uri uri, @Nullable INavigationObservable observable, boolean isExternal) {
        if(!isActive()) {
            return false;
        } else if(act != null) {
            // Paths and arguments are ignored; any URI for this module opens the shop locator
            // fragment.
            ShopLocatorFragment fragment = new ShopLocatorFragment();
            act.navigateTo(fragment, true);
            return true;
        }

        // An active module with a null activity still reports the URI as handled, without
        // navigating.
        return true;
    }

    @Override
    public boolean hasMenuView() {
        // Drawer visibility follows the active flag.
        return isActive();
    }

    @Override
    public String getModuleName() {
        return UriConstants.SHOP_LOCATOR_INDEX;
    }

    @android.support.annotation.Nullable
    @Override
    public DrawerListItem[] getMenuItems() {
        return new DrawerListItem[]{
                new DrawerListItem(this, false, R.drawable.ic_menu_storelocator_selector, getContext().getString(R.string.menu_item_shoplocator),
                        UriBuilder.Builder(getContext())
                                .setPaths(UriConstants.SHOP_LOCATOR)
                                .build())
        };
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public Object[] getDaggerProviders(Context appContext) {
        return new Object[]{new ShopLocatorProvider(appContext)};
    }

    @Nullable
    @Override
    public View[] getSettingViews(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return null;
    }

    @Nullable
    @Override
    public List<ISearchResult> getSearchResults(@NonNull String searchString) {
        // Starts as null, so an inactive module returns null rather than an empty list.
        List<ISearchResult> results = null;
        if(isActive() && hasMenuView()) {
            // The localized string holds search keywords separated by semicolons; "a;b" gives two
            // candidates.
            String[] searchResults = getContext().getString(R.string.search_result_shoplocator).split(";");
            if(searchResults.length > 0) {
                results = new ArrayList<>(searchResults.length);
                for(String searchResult : searchResults) {
                    // Only the keyword is lower-cased, so "shop" matches "Shops" but "Shop" does
                    // not; an empty search string matches every keyword, and each match points to
                    // the same shop locator URI.
                    if(searchResult.toLowerCase().contains(searchString)) {
                        results.add(new BasicSearchResult(UriBuilder.Builder(getContext())
                                .setPaths(UriConstants.SHOP_LOCATOR)
                                .build(), searchResult));
                    }
                }
            }
        }
        // An active module with no match returns an empty list.
        return results;
    }
}
