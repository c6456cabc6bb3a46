/*
 * Wraps the shops as an ApiShop array, and validate accepts every instance.
 */
package com.base.consult.module.data.api;

import com.base.consult.data.api.ApiResponse;

public class ApiShopResponse extends ApiResponse {

    public ApiShop[] shops;

    @Override
    public boolean validate() {
        return true;
    }
}
