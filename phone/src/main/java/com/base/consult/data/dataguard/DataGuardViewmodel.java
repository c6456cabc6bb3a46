/*
 * Keeps the most recently fetched data-guard state. updateDataGuardAsync asks ICoreService for it
 * and stores the body on success, and getDataGuard returns what was last stored. Every failure
 * handler is empty, so an error leaves the previous value in place.
 */
package com.base.consult.data.dataguard;

import android.support.annotation.Nullable;

import com.base.consult.data.api.ICoreService;
import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.data.api.dataguard.ApiDataGuard;
import com.base.consult.utils.retrofit.IRetroFitObservable;

import org.jetbrains.annotations.NotNull;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The state of the user's data guard (mobile data beyond the bundle blocked or not).
 */
public class DataGuardViewmodel {

    private final ICoreService mService;
    /**
     * Replaced on each successful response and never reset to null, so after one success it keeps
     * the last good value.
     */
    @Nullable
    private ApiDataGuard mDataGuard;

    public DataGuardViewmodel(ICoreService service) {
        mService = service;
    }

    /**
     * null until loaded.
     */
    @Nullable
    public ApiDataGuard getDataGuard() {
        return mDataGuard;
    }

    /**
     * The string argument is not read. The observable is handed to AuthenticationCallback
     * unchanged.
     */
    public void updateDataGuardAsync(@Nullable IRetroFitObservable observable, String unused) {
        mService.getDataGuard(new AuthenticationCallback<ApiDataGuard>(observable) {
            @Override
            public void onSuccess(ApiDataGuard body, Response response) {
                mDataGuard = body;
            }

            // This handler and the error handlers below do nothing, so on any failure mDataGuard
            // stays as it was.
            @Override
            public void onInvalidDataReceived() {
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onUnknownError() {
            }

            @Override
            public void on400() {
            }

            @Override
            public void on401() {
            }

            @Override
            public void on403(@NotNull RetrofitError error) {
            }

            @Override
            public void on500() {
            }
        });
    }
}
