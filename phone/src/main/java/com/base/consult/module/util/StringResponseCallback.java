/*
 * Turns Retrofit responses into string callbacks. A successful body is read as a String and given
 * to onSuccess, and each failure is sorted by kind and HTTP status into one handler method. Every
 * outcome calls this class's handler first and then the matching method of the optional
 * observable. Some outcomes also post events on the global bus.
 */
package com.base.consult.module.util;

import com.base.consult.data.api.callback.ICprCallback;
import com.base.consult.data.error.ErrorLogger;
import com.base.consult.event.ApiDepricatedEvent;
import com.base.consult.event.GlobalBus;
import com.base.consult.event.InvalidDataEvent;
import com.base.consult.event.UnAuthorizedEvent;
import com.base.consult.utils.retrofit.IRetroFitObservable;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.jetbrains.annotations.Nullable;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Extension of the {@link Callback<Response>} interface, with generic {@link String} implementations.
 */
public abstract class StringResponseCallback implements Callback<Response>, ICprCallback<String> {

    /**
     * May be null; every use checks it first.
     */
    private IRetroFitObservable<Response> mObservable;

    protected StringResponseCallback(@Nullable IRetroFitObservable<Response> retroFitObservable){
        mObservable = retroFitObservable;
    }

    @Override
    public void success(Response retroFitResponse, Response response) {
        // Only the second Response argument is read. onComplete runs only after onSuccess returns,
        // so the observable sees no completion for a body that can't be read.
        try {
            String responseString = RetrofitUtils.getBodyString(response);
            onSuccess(responseString, response);
            if (mObservable != null) mObservable.onComplete(response);

        } catch (IOException e) {
            // An IOException while reading the body counts as invalid data: the URL is logged, an
            // InvalidDataEvent is posted, onInvalidDataReceived runs and then the observable is
            // told.
            ErrorLogger.getInstance().onInvalidData(response.getUrl());
            onInvalidData();
            onInvalidDataReceived();

            if (mObservable != null) {
                mObservable.onInvalidData();
            }
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {

        // A null error, a network error other than a timeout, an error without a response and any
        // unlisted status all end in onUnknownError and the observable's onFailure.
        if (retrofitError != null) {
            if (retrofitError.isNetworkError()) {

                // A network error is reported as a timeout only when its cause is a
                // SocketTimeoutException.
                if (retrofitError.getCause() instanceof SocketTimeoutException) {
                    onTimeOut();
                    if (mObservable != null) mObservable.onTimeOut();
                } else {
                    onUnknownError();
                    if (mObservable != null) mObservable.onFailure();
                }

            } else if (retrofitError.getResponse() != null) {

                // Example: a 404 response matches none of these statuses and goes to the final
                // else as an unknown error.
                if (retrofitError.getResponse().getStatus() == 500) {
                    on500();
                    if (mObservable != null) mObservable.on500();
                } else if (retrofitError.getResponse().getStatus() == 400) {
                    on400();
                    if (mObservable != null) mObservable.on400();
                } else if (retrofitError.getResponse().getStatus() == 401) {

                    on401();
                    // A 401 also posts an UnAuthorizedEvent on the global bus, between the handler
                    // and the observable call.
                    onUnAuthAction();
                    if (mObservable != null) mObservable.on401();

                } else if (retrofitError.getResponse().getStatus() == 403) {
                    // Only the 403 handler receives the error itself, so it can read the response.
                    on403(retrofitError);
                    if (mObservable != null) mObservable.on403();
                } else if (retrofitError.getResponse().getStatus() == 410) {
                    // A 410 posts an ApiDepricatedEvent; the observable has no matching method and
                    // gets onFailure.
                    showDepricatedDialog();
                    if (mObservable != null) mObservable.onFailure();
                } else {
                    onUnknownError();
                    if (mObservable != null) mObservable.onFailure();
                }
            } else {
                onUnknownError();
                if (mObservable != null) mObservable.onFailure();
            }
        } else {
            onUnknownError();
            if (mObservable != null) mObservable.onFailure();
        }
    }

    /**
     * Any exception from posting is caught and ignored, so the observable's on401 call that
     * follows still runs.
     */
    private void onUnAuthAction() {
        try {
            GlobalBus.getInstance().post(new UnAuthorizedEvent());
        } catch (Exception e) {
        }
    }

    private void showDepricatedDialog() {
        GlobalBus.getInstance().post(new ApiDepricatedEvent());
    }

    private void onInvalidData() {
        GlobalBus.getInstance().post(new InvalidDataEvent());
    }

}
