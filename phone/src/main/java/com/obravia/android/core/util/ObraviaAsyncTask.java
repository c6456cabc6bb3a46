package com.obravia.android.core.util;

import android.os.AsyncTask;

/**
 * AsyncTask that can be started on the parallel pool, so that it does not wait behind the other
 * tasks on the shared serial executor.
 */
public abstract class ObraviaAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeByForce(Params... params) {
        return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }
}
