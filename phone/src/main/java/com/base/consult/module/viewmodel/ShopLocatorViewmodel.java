/*
 * Keeps a local table of shops in step with a shop service and exposes shop lookups and a selected
 * shop through property-changed events. updateShops requests shops with fixed query values; on
 * success handleShopResponse inserts shops with a new unique identifier, deletes those no longer
 * returned and fires KEY_SHOPS_UPDATED. updateShop first fires the stored copy, then fetches that
 * single shop and, if it exists locally, updates and fires it again. Every error callback in both
 * requests is empty, so a failed request fires no event.
 */
package com.base.consult.module.viewmodel;

import android.support.annotation.NonNull;

import com.obravia.android.orm.query.filter.EqualsFilter;
import com.obravia.android.orm.util.BatchJob;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.data.database.DatabaseManager;
import com.base.consult.module.data.IShopService;
import com.base.consult.module.data.ShopRepo;
import com.base.consult.module.data.api.ApiShop;
import com.base.consult.module.data.api.ApiShopResponse;
import com.base.consult.module.model.Shop;
import com.base.consult.utils.retrofit.IRetroFitObservable;
import com.base.consult.utils.retrofit.RetrofitCall;
import com.google.common.collect.MapDifference;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.jetbrains.annotations.NotNull;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ShopLocatorViewmodel extends BaseViewModel {

    /**
     * Tag for the duplicate warnings logged by getShopDifference.
     */
    private static final String TAG = "base_shops";

    // Keys for data changed events
    public static final String KEY_SHOPS_UPDATED = "shopsUpdated";
    /**
     * Fired with the stored shop before and after a single-shop refresh; the first value is null
     * when the shop is not stored.
     */
    public static final String KEY_SHOP_UPDATED = "shopUpdated";
    public static final String KEY_SHOP_SELECTED = "shopSelected";

    // Services 
    private IShopService mShopService;
    private ShopRepo mShopRepo;

    // Cache the selected shop
    private Shop mSelectedShop;

    public ShopLocatorViewmodel(IShopService shopService) {

        // Services
        mShopService = shopService;

        // Repositories
        mShopRepo = (ShopRepo) DatabaseManager.getInstance().getRepository(Shop.class);
    }

    /**
     * The same fixed latitude, longitude and radius are sent on every call, whatever the device's
     * position.
     */
    public void updateShops(IRetroFitObservable obs) {
        Map<String, String> queryParams = new HashMap<String, String>();

        queryParams.put("latitude", "50.734597");
        queryParams.put("longitude", "4.734638");
        queryParams.put("radius", "1000000");

        // Only onSuccess does any work; on failure the stored shops stay as they are and listeners
        // get no event.
        mShopService.getShops(queryParams, new AuthenticationCallback<ApiShopResponse>(obs) {

            @Override
            public void on401() {

            }

            @Override
            public void on400() {

            }

            @Override
            public void on500() {

            }

            @Override
            public void on403(@NotNull RetrofitError error) {

            }

            @Override
            public void onUnknownError() {

            }

            @Override
            public void onTimeOut() {

            }

            @Override
            public void onSuccess(ApiShopResponse apiShopResponse, Response response) {
                handleShopResponse(apiShopResponse);
            }

            @Override
            public void onInvalidDataReceived() {

            }
        });
    }

    /**
     * Convenience method to get the current shop list
     */
    public List<Shop> getShopList() {
        // Returns every stored shop in no set order.
        return mShopRepo.getObjectListFromCursor(mShopRepo.cursorFindAll());
    }

    public Shop getShop(String shopId) {
        EqualsFilter filter = new EqualsFilter("shopId", shopId);
        Vector<Shop> result = mShopRepo.findByFilter(filter);
        // Returns the first row with a matching shopId, or null when none matches.
        return result.size() > 0 ? result.get(0) : null;
    }

    /**
     * Update a shop item, This will fire an event event with the data from the database, then do an api call
     * for the most recent data and store it in the database.
     *
     * @param shop {@link Shop}
     */
    public void updateShop(@NonNull final Shop shop) {
        Shop dbShop = getShop(shop.getShopId());
        // Fires the stored copy at once so listeners can show it before the request ends.
        firePropertyChangedOnMain(KEY_SHOP_UPDATED, dbShop);

        new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable observable) {
                mShopService.getShop(shop.getShopId(), new AuthenticationCallback<ApiShop>(observable) {
                    @Override
                    public void on401() {

                    }

                    @Override
                    public void on400() {

                    }

                    @Override
                    public void on500() {

                    }

                    @Override
                    public void on403(@NotNull RetrofitError error) {

                    }

                    @Override
                    public void onUnknownError() {

                    }

                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onSuccess(ApiShop apiShop, Response response) {
                        // A shop that is not already stored is not inserted here; updateShopInDb
                        // only changes existing rows.
                        updateShopInDb(apiShop);
                    }

                    @Override
                    public void onInvalidDataReceived() {

                    }
                });
            }
        }.executeCall();
    }

    /**
     * Update/save the shop details to the database.
     *
     * @param apiShop {@link ApiShop}
     */
    private void updateShopInDb(ApiShop apiShop) {
        Shop dbShop = apiShop != null ? getShop(apiShop.id) : null;

        // Requires both a non-null apiShop and a stored match; otherwise nothing is written and no
        // event is fired.
        if (dbShop != null) {
            if (apiShop != null) {
                dbShop.update(apiShop);
            }
            mShopRepo.update(dbShop);
            firePropertyChangedOnMain(KEY_SHOP_UPDATED, dbShop);
        }
    }

    private void handleShopResponse(ApiShopResponse resp) {
        if (resp != null && resp.shops != null && resp.shops.length > 0) {

            List<Shop> apiShops = new ArrayList<Shop>(resp.shops.length);

            //Convert the api shops to db shops
            for (ApiShop apiShop : resp.shops) {
                Shop dbShop = new Shop(apiShop);
                apiShops.add(dbShop);
            }

            List<Shop> dbShops = getShopList();
            MapDifference<String, Shop> difference = getShopDifference(dbShops, apiShops);
            // Maps.difference splits by key: shops only in the response are inserted, shops only
            // in the table are deleted, and shops present in both are left as they are, even when
            // their fields differ. Example: stored {A, B}, received {B, C} inserts C and deletes
            // A.
            Collection<Shop> toAddShopList = difference.entriesOnlyOnRight().values();
            Collection<Shop> toDeleteShopList = difference.entriesOnlyOnLeft().values();

            BatchJob<Shop> batchJob = new BatchJob<Shop>(
                    DatabaseManager.getInstance(),
                    mShopRepo,
                    1,
                    resp.shops.length,
                    true);

            for (Shop shop : toAddShopList) {
                batchJob.add(shop);
            }
            batchJob.flush();

            for (Shop shop : toDeleteShopList) {
                // Deletion matches on shopId, while the difference above is keyed by
                // getUniqueIdentifier.
                EqualsFilter filter = new EqualsFilter("shopId", shop.getShopId());
                mShopRepo.deleteByFilter(filter);
            }
        }

        // Fired even when the response was empty and nothing changed, and fired with
        // firePropertyChanged, not the main-thread variant used elsewhere.
        firePropertyChanged(KEY_SHOPS_UPDATED, null);
    }

    /**
     * Select a shop item, This will set select the shop and fire an event. Listen for {@value KEY_SHOP_SELECTED}
     *
     * @param shop {@link com.base.consult.module.model.Shop}
     */
    public void selectShop(Shop shop) {
        // Only caches the shop and notifies listeners; null is accepted and clears the selection.
        mSelectedShop = shop;
        firePropertyChanged(KEY_SHOP_SELECTED, mSelectedShop);
    }

    /**
     * @return the currently selected shop
     */
    public Shop getSelectedShop() {
        return mSelectedShop;
    }

    /**
     * Duplicate identifiers are logged and only the first shop for each identifier is kept, so
     * each map has one entry per identifier.
     */
    private MapDifference<String, Shop> getShopDifference(List<Shop> dbShops, List<Shop> newShops) {

        HashMap<String, Shop> mapDbShops = new HashMap<String, Shop>(dbShops.size());
        HashMap<String, Shop> mapApiShops = new HashMap<String, Shop>(newShops.size());

        for (Shop shop : dbShops) {
            if (!mapDbShops.containsKey(shop.getUniqueIdentifier())) {
                mapDbShops.put(shop.getUniqueIdentifier(), shop);
            } else {
                ServiceProvider.get(LoggingService.class).log(TAG, "Duplicate found in db shop list");
            }
        }
        for (Shop shop : newShops) {
            if (!mapApiShops.containsKey(shop.getUniqueIdentifier())) {
                mapApiShops.put(shop.getUniqueIdentifier(), shop);
            } else {
                ServiceProvider.get(LoggingService.class).log(TAG, "Duplicate found in db api shop list");
            }
        }

        return Maps.difference(mapDbShops, mapApiShops);
    }
}
