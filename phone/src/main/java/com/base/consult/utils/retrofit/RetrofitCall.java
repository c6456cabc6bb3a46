package com.base.consult.utils.retrofit;

/**
 * One API call of a RetroFitQueue; it reports its result to the observable it is given.
 */
public abstract class RetrofitCall {

    public abstract void onCall(IRetroFitObservable observable);

    /**
     * Runs the call on its own, outside a queue, ignoring its result.
     */
    public void executeCall() {
        onCall(new IRetroFitObservable() {
            @Override
            public void onComplete(Object value) {
            }

            @Override
            public void onInvalidData() {
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void on400() {
            }

            @Override
            public void on401() {
            }

            @Override
            public void on403() {
            }

            @Override
            public void on500() {
            }
        });
    }
}
