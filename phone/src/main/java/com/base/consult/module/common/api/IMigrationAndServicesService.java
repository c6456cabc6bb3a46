/*
 * Declares Retrofit endpoints that read the current plan, list migration offers, fetch one offer's
 * detail, submit a migration and update the plan. Every method returns void, so results arrive
 * only through the supplied callback. The {id} segment of the offer detail path is filled from the
 * id argument, and both write calls send their map item as the JSON request body.
 */
package com.base.consult.module.common.api;

import android.support.annotation.NonNull;

import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.module.common.api.parsers.MigrateMapItem;
import com.base.consult.module.common.api.parsers.OffersApiResponse;
import com.base.consult.module.common.api.parsers.PlanApiResponse;
import com.base.consult.module.common.api.parsers.UpdatePlanMapItem;
import com.base.consult.module.util.StringResponseCallback;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

public interface IMigrationAndServicesService {

    @GET("/plan")
    void requestServices(@NonNull AuthenticationCallback<PlanApiResponse> callback);

    @GET("/migration/offers")
    void requestMigrationOptions(@NonNull AuthenticationCallback<OffersApiResponse> callback);

    @GET("/migration/offer/{id}")
    void requestOfferDetail(@Path("id") String id,
                            @NonNull AuthenticationCallback<PlanApiResponse> callback);

    @POST("/migration/migration")
    void migrate(@Body MigrateMapItem migrateItem,
                            @NonNull StringResponseCallback callback);

    /**
     * The callback receives a PlanApiResponse, the same response type as the plain plan read.
     */
    @PUT("/plan")
    void updatedPlan(@Body UpdatePlanMapItem planItem,
                            @NonNull AuthenticationCallback<PlanApiResponse> callback);
}
