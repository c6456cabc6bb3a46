package com.base.consult.utils.retrofit;

/**
 * Result of one API call, reported by its callback.
 */
public interface IRetroFitObservable<T> {

    void onComplete(T value);

    void onInvalidData();

    void onTimeOut();

    void onFailure();

    void on400();

    void on401();

    void on403();

    void on500();
}
