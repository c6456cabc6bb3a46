/*
 * Checks that a full feed refresh stores the shops served by the stub ShopsHandler in the shop
 * locator's view model. It also checks that a later refresh adds and drops shops to match the
 * server, and that updateShop fetches one shop's current data. sync starts the refresh without a
 * callback and polls until a named shop is stored, because storing happens asynchronously.
 * shopLocator reads the view model held by the registered ShopLocatorModule.
 */
package com.base.consult.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.base.consult.PhoneTestSupport;
import com.base.consult.core.model.provider.DataProvider;
import com.base.consult.module.viewmodel.ShopLocatorViewmodel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubs.operator.ShopsHandler;

@RunWith(RobolectricTestRunner.class)
public class ShopLocatorModuleTest extends PhoneTestSupport {

    @Test
    public void syncStoresNewShopsDropsClosedOnesAndTapRefreshesOne() {
        loggedIn();
        final ShopLocatorViewmodel shops = shopLocator();
        sync(shops, "108");
        assertEquals(10, shops.getShopList().size());

        // The served array is edited in place. A copy of the first shop becomes new shop 301 and
        // the original first entry is removed, so the count stays at 10 and shop 101 is expected
        // to vanish.
        JsonArray served = SERVER.server().handler(ShopsHandler.class).shops();
        JsonObject opened = served.get(0).deepCopy().getAsJsonObject();
        opened.addProperty("id", "301");
        served.remove(0);
        served.add(opened);
        // Only the server's copy is renamed. After the second sync the stored name is still the
        // old one, and only the updateShop call below picks up the rename. That update is
        // asynchronous, so it is polled.
        served.get(0).getAsJsonObject().addProperty("name", "BASE Shop Antwerpen Groenplaats");
        sync(shops, "301");

        assertEquals(10, shops.getShopList().size());
        assertNull(shops.getShop("101"));
        assertEquals("BASE Shop Antwerpen Meir", shops.getShop("102").getName());
        shops.updateShop(shops.getShop("102"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shops.getShop("102").getName().endsWith("Groenplaats");
            }
        });
    }

    private ShopLocatorViewmodel shopLocator() {
        for (AbstractModule module : app().get(ModuleManager.class).getModules()) {
            if (module instanceof ShopLocatorModule) {
                return ((ShopLocatorModule) module).mShopLocatorViewModel.get();
            }
        }
        // Reached only when no registered module is a ShopLocatorModule.
        throw new AssertionError("no shop locator");
    }

    /** A full refresh, as the dashboard does, until the shop of that id is stored. */
    private static void sync(final ShopLocatorViewmodel shops, final String shopId) {
        app().get(DataProvider.class).refreshFullFeedData(null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shops.getShop(shopId) != null;
            }
        });
    }
}
