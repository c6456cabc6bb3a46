/*
 * Retrofit interface for the budget alert resource: a GET reads the alert and a PUT sends an
 * ApiBudgetAlert body to the same path, both reporting asynchronously through their callbacks.
 */
package com.base.consult.module.data;

import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.module.data.api.ApiBudgetAlert;
import com.base.consult.module.util.StringResponseCallback;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;

public interface IBudgetAlertService {

    @GET("/budget-alert")
    void getBudgetAlert(AuthenticationCallback<ApiBudgetAlert> callback);

    @PUT("/budget-alert")
    void setBudgetAlert(@Body ApiBudgetAlert apiBudgetAlert, StringResponseCallback callback);
}
