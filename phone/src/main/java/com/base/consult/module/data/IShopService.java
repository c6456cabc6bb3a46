/*
 * Retrofit interface for shops: getShops turns each map entry into a query parameter of the list
 * request, and getShop fetches a single shop by the id put into the path.
 */
package com.base.consult.module.data;

import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.module.data.api.ApiShop;
import com.base.consult.module.data.api.ApiShopResponse;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.QueryMap;

public interface IShopService {

    @GET("/shop")
    void getShops(@QueryMap Map<String, String> params, AuthenticationCallback<ApiShopResponse> callback);

    @GET("/shop/{shopId}")
    void getShop(@Path("shopId") String shopId, AuthenticationCallback<ApiShop> callback);
}
