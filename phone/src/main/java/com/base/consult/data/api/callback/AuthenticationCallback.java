/*
 * Adapts a Retrofit callback so each response ends in one named outcome, usually reported first to
 * a hook method of the subclass and then, if one was given, to an optional observable. success
 * checks the body, with PUT requests exempt from validateAnnotations, and reports either
 * completion or invalid data. failure sorts errors into timeout, specific HTTP statuses or
 * unknown. Some outcomes also post an event on GlobalBus, and a 401 clears the stored token after
 * the listeners have been notified.
 */
package com.base.consult.data.api.callback;

import com.base.consult.data.api.IApiResponse;
import com.base.consult.data.api.TokenManager;
import com.base.consult.data.error.ErrorLogger;
import com.base.consult.event.ApiDepricatedEvent;
import com.base.consult.event.GlobalBus;
import com.base.consult.event.InvalidDataEvent;
import com.base.consult.event.UnAuthorizedEvent;
import com.base.consult.utils.retrofit.IRetroFitObservable;
import com.crashlytics.android.Crashlytics;

import java.net.SocketTimeoutException;

import org.jetbrains.annotations.Nullable;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class AuthenticationCallback<T extends IApiResponse> implements Callback<T>, ICprCallback<T> {

    /**
     * When false, failure skips sending the error to Crashlytics; only the boolean constructor can
     * set it to false.
     */
    private boolean logError = true;
    /**
     * Chooses how success validates: PUT responses skip validateAnnotations. The two shorter
     * constructors leave it UNSPECIFIED.
     */
    private RequestType mRequestType;

    /**
     * Optional second listener; every notification checks it for null, so a callback built without
     * one reports through the subclass hooks only.
     */
    @Nullable
    private IRetroFitObservable<T> mObservable;

    protected AuthenticationCallback(@Nullable IRetroFitObservable<T> observable, RequestType requestType) {
        this.mObservable = observable;
        this.mRequestType = requestType;
    }

    protected AuthenticationCallback(@Nullable IRetroFitObservable<T> observable) {
        this(observable, RequestType.UNSPECIFIED);
    }

    /**
     * Always uses UNSPECIFIED, so a callback made here cannot exempt PUT bodies from validation.
     */
    protected AuthenticationCallback(@Nullable IRetroFitObservable<T> observable, boolean logError) {
        this(observable, RequestType.UNSPECIFIED);
        this.logError = logError;
    }

    @Override
    public void success(T t, Response response) {
        // A null body skips validation and counts as success, so onSuccess and onComplete must
        // accept null.
        if(t==null){
            onSuccess(t, response);

            if (mObservable != null) {
                mObservable.onComplete(t);
            }
        }else if (mRequestType == RequestType.PUT || t.validateAnnotations()) {
            onSuccess(t, response);

            if (mObservable != null) {
                mObservable.onComplete(t);
            }
        } else {
            // Invalid data is logged with the request URL, then a bus event is posted before the
            // subclass hook and the observer run.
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
        // Crashlytics errors are swallowed so the status routing below still runs. A callback
        // made with logError false sends no exception.
        try {
            if (logError) {
                Crashlytics.logException(retrofitError);
            }
        } catch (Exception e) {
            // unable to get crashlytics here
        }


        if (retrofitError != null) {

            // Network errors carry no HTTP response, so they are sorted by cause: only a
            // SocketTimeoutException counts as a timeout, anything else as unknown.
            if (retrofitError.isNetworkError()) {


                if (retrofitError.getCause() instanceof SocketTimeoutException) {
                    onTimeOut();
                    if (mObservable != null) {
                        mObservable.onTimeOut();
                    }
                } else {
                    onUnknownError();
                    if (mObservable != null) {
                        mObservable.onFailure();
                    }
                }
            } else {
                if (retrofitError.getResponse() != null) {
                    try {
                        // Leaves a breadcrumb of URL and status, and is guarded for the same
                        // reason as the call above.
                        Crashlytics.log("API: " + retrofitError.getUrl() + " responded with " + retrofitError.getResponse().getStatus());
                    } catch (Exception e) {
                        // unable to get crashlytics
                    }

                    if (retrofitError.getResponse().getStatus() == 500) {
                        on500();
                        if (mObservable != null) {
                            mObservable.on500();
                        }
                    } else if (retrofitError.getResponse().getStatus() == 400) {
                        on400();
                        if (mObservable != null) {
                            mObservable.on400();
                        }
                    } else if (retrofitError.getResponse().getStatus() == 401) {
                        // A 401 runs the subclass hook, posts UnAuthorizedEvent and notifies the
                        // observer, all before the token is cleared below.
                        on401();
                        onUnAuthAction();
                        if (mObservable != null) {
                            mObservable.on401();
                        }

                        // Cleared only after the hook, the bus event and the observer have been
                        // notified.
                        TokenManager.getInstance().setToken(null);

                    } else if (retrofitError.getResponse().getStatus() == 403) {
                        on403(retrofitError);
                        if (mObservable != null) {
                            mObservable.on403();
                        }
                    } else if (retrofitError.getResponse().getStatus() == 410) {
                        // 410 has no subclass hook: it posts ApiDepricatedEvent, and the observer
                        // gets the generic onFailure.
                        showDepricatedDialog();
                        if (mObservable != null) {
                            mObservable.onFailure();
                        }
                    } else {
                        // Any other status, e.g. 404 or 502, lands here and is reported as
                        // unknown.
                        onUnknownError();

                        if (mObservable != null) {
                            mObservable.onFailure();
                        }
                    }
                } else {
                    // A non-network error with no response is also treated as unknown.
                    onUnknownError();

                    if (mObservable != null) {
                        mObservable.onFailure();
                    }
                }
            }

        } else {
            onUnknownError();

            if (mObservable != null) {
                mObservable.onFailure();
            }
        }
    }



    /**
     * Exceptions from posting are swallowed so the 401 path still reaches the observer and clears
     * the token.
     */
    private void onUnAuthAction() {
        try {
            GlobalBus.getInstance().post(new UnAuthorizedEvent());
        } catch (Exception e) {

        }
    }

    private void showDepricatedDialog(){
        GlobalBus.getInstance().post(new ApiDepricatedEvent());
    }

    /**
     * Only PUT changes behaviour; GET, POST and UNSPECIFIED are all validated alike.
     */
    public enum RequestType {
        UNSPECIFIED, GET, POST, PUT
    }

    /**
     * Posted from success before the subclass hook and the observer hear of the invalid data.
     */
    private void onInvalidData(){
        GlobalBus.getInstance().post(new InvalidDataEvent());
    }

}
