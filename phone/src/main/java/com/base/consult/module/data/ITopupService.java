/*
 * A Retrofit interface with two asynchronous calls, one reading the top-up options and one posting
 * a top-up request. Both deliver their result to an AuthenticationCallback instead of returning
 * it.
 */
package com.base.consult.module.data;

import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.module.data.api.ApiTopupRequest;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * The operator API calls of the top-up request.
 */
public interface ITopupService {

    @GET("/topup/amounts")
    void getTopupOptions(AuthenticationCallback<TopupOther> callback);

    /**
     * The request object is sent as the JSON body, and the response is parsed back into the same
     * type.
     */
    @POST("/topup/request")
    void requestTopup(@Body ApiTopupRequest request, AuthenticationCallback<ApiTopupRequest> callback);
}
