package com.base.consult.data.api.callback;

import org.jetbrains.annotations.NotNull;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The hooks through which an API callback reports a call's result to its subclass.
 */
public interface ICprCallback<T> {

    void onSuccess(T body, Response response);

    void onInvalidDataReceived();

    void onTimeOut();

    void onUnknownError();

    void on400();

    void on401();

    void on403(@NotNull RetrofitError error);

    void on500();
}
