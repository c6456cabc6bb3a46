package com.base.consult.data.api;

import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.data.api.consult.ApiConsultResponse;
import com.base.consult.data.api.dataguard.ApiDataGuard;
import com.base.consult.data.api.user.UserLoginModel;
import com.base.consult.data.user.User;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * The operator API calls of the app core. Every call but login carries the session token.
 */
public interface ICoreService {

    /**
     * Sends number and password; answers the session token.
     */
    @POST("/login")
    void login(@Body UserLoginModel login, AuthenticationCallback<UserLoginModel> callback);

    @GET("/user")
    void getUser(AuthenticationCallback<User> callback);

    @GET("/consult")
    void getConsultCards(AuthenticationCallback<ApiConsultResponse> callback);

    @GET("/dataguard")
    void getDataGuard(AuthenticationCallback<ApiDataGuard> callback);
}
