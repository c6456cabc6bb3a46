/*
 * Passes each of the eight result callbacks to the wrapped observable unchanged. A subclass
 * overrides only the callbacks it needs and calls super to keep the forwarding. It implements the
 * raw IRetroFitObservable type, so onComplete takes an Object.
 */
package com.base.consult.utils.retrofit;

import android.support.annotation.Nullable;

/**
 * Forwards every result to the wrapped observable, so that a subclass can add its own work to
 * one of them.
 */
public class AbstractRetrofitObservable implements IRetroFitObservable {

    /**
     * Every callback is forwarded here without a null check, so a null observable throws at the
     * first result.
     */
    private final IRetroFitObservable mObservable;

    public AbstractRetrofitObservable(IRetroFitObservable observable) {
        mObservable = observable;
    }

    @Override
    public void onComplete(@Nullable Object value) {
        mObservable.onComplete(value);
    }

    @Override
    public void onInvalidData() {
        mObservable.onInvalidData();
    }

    @Override
    public void onTimeOut() {
        mObservable.onTimeOut();
    }

    @Override
    public void onFailure() {
        mObservable.onFailure();
    }

    @Override
    public void on400() {
        mObservable.on400();
    }

    @Override
    public void on401() {
        mObservable.on401();
    }

    @Override
    public void on403() {
        mObservable.on403();
    }

    @Override
    public void on500() {
        mObservable.on500();
    }
}
