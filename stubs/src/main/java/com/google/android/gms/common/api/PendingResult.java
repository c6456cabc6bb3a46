// Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult. The folder data
// layer does its work when the result is asked for (await) on the calling thread; setResultCallback
// does it on a background thread and answers on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class PendingResult<R extends Result> {
    private final Callable<R> mWork;
    private R mResult;

    public PendingResult(Callable<R> work) {
        mWork = work;
    }

    public synchronized R await() {
        if (mResult == null) {
            try {
                mResult = mWork.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return mResult;
    }

    public R await(long time, TimeUnit unit) {
        return await();
    }

    public void setResultCallback(final ResultCallback<R> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final R result = await();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }, "PendingResult").start();
    }
}
