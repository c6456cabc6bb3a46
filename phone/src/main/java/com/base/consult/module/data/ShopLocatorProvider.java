/*
 * Dagger 1 module supplying the shop service, the shop locator view model and a location view
 * model, each as a per-graph singleton. It declares no addsTo but is still incomplete, because
 * RestAdapter must be bound by another module in the same graph.
 */
package com.base.consult.module.data;

import android.content.Context;

import com.base.consult.location.LocationViewModel;
import com.base.consult.module.ShopLocatorModule;
import com.base.consult.module.fragments.ShopLocatorFragment;
import com.base.consult.module.util.BaseMapFragment;
import com.base.consult.module.view.StoreInfoView;
import com.base.consult.module.viewmodel.ShopLocatorViewmodel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;

@Module(
        injects = {
                ShopLocatorModule.class,
                ShopLocatorFragment.class,
                StoreInfoView.class,
                BaseMapFragment.class
        },
        library = true,
        complete = false
)
public class ShopLocatorProvider {
    // Read only by provideLocationViewModel, which hands it to the new LocationViewModel.
    private Context mAppContext;

    public ShopLocatorProvider(Context context){
        mAppContext = context;
    }

    @Provides
    @Singleton
    IShopService provideShopService(RestAdapter restAdapter){
        // Retrofit returns a proxy implementing IShopService's annotated methods against the
        // shared adapter's endpoint.
        return restAdapter.create(IShopService.class);
    }
    
    @Provides
    @Singleton
    ShopLocatorViewmodel provideShopLocatorViewmodel(IShopService service){
        // The service argument is the singleton from provideShopService, so the view model and
        // direct injections share it.
        return new ShopLocatorViewmodel(service);
    }

    @Provides
    @Singleton
    LocationViewModel provideLocationViewModel(){
        return new LocationViewModel(mAppContext);
    }

}
