/*
 * Refreshes app data by filling a RetroFitQueue with update calls on the user, consult and
 * data-guard view models and then starting it. The full refresh queues user info, consult cards
 * and data guard and hands the queue to the module manager; the consult refresh queues only user
 * info and consult cards. Both report onStart before the queue starts. When the queue completes
 * they post InvalidDataEvent on failure and then call onCompleted, holding that finish back until
 * at least two seconds have passed since the refresh began.
 */
package com.base.consult.core.model.provider;

import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.obravia.android.core.util.ObraviaAsyncTask;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.base.consult.data.dataguard.DataGuardViewmodel;
import com.base.consult.event.GlobalBus;
import com.base.consult.event.InvalidDataEvent;
import com.base.consult.module.ModuleManager;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.retrofit.IRetroFitObservable;
import com.base.consult.utils.retrofit.RetroFitQueue;
import com.base.consult.utils.retrofit.RetrofitCall;
import com.base.consult.view.consult.ConsultViewModel;

public class DataProvider {

    /**
     * Set once by the constructor and read by the queued calls.
     */
    protected UserViewModel mUserViewmodel;
    protected ConsultViewModel mConsultViewmodel;
    protected DataGuardViewmodel mDataGuardViewmodel;
    protected ModuleManager mModuleManager;

    public DataProvider(UserViewModel userViewModel, ConsultViewModel consultViewmodel, DataGuardViewmodel dataGuardViewmodel, ModuleManager moduleManager) {
        mUserViewmodel = userViewModel;
        mConsultViewmodel = consultViewmodel;
        mDataGuardViewmodel = dataGuardViewmodel;
        mModuleManager = moduleManager;
    }

    public void refreshFullFeedData(@Nullable final RefreshCallback callback) {
        // Start time is taken before the queue is built; both completion branches measure the
        // elapsed time from here.
        final long startCall = System.currentTimeMillis();
        RetroFitQueue queue = new RetroFitQueue(mUserViewmodel) {

            @Override
            public void onInternalComplete(boolean success) {
                // Forwards the queue's internal result to onComplete, so both completion paths
                // share the same timing and event logic.
                onComplete(success);
            }

            @Override
            public void onComplete(final Boolean success) {

                long endCall = System.currentTimeMillis();
                final long diff = endCall - startCall;
                // Example: if the queue finishes after 500 ms, diff is 500 and the background task
                // sleeps 1500 ms before finishing; at 2000 ms or more the result is delivered at
                // once.
                if (diff < 2000) {
                    // Keep the refresh visible for at least two seconds
                    new ObraviaAsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            try {
                                Thread.sleep(2000 - diff);
                            } catch (InterruptedException e) {
                                // An interrupted sleep is only logged; the method still returns
                                // and onPostExecute finishes the refresh early.
                                ServiceProvider.get(LoggingService.class).log(this, e);
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            // onPostExecute runs on the main thread, so after the delay the event
                            // and callback are delivered there.
                            if (!success) {
                                GlobalBus.getInstance().post(new InvalidDataEvent());
                            }
                            if (callback != null) callback.onCompleted();
                        }
                    }.executeByForce();
                } else {


                    // In both branches a failed refresh is announced on the global bus before the
                    // callback runs.
                    if (!success) {
                        GlobalBus.getInstance().post(new InvalidDataEvent());
                    }
                    if (callback != null) callback.onCompleted();
                }

            }
        };

        // The three calls are handed to the queue in this order; how they run relative to each
        // other is up to RetroFitQueue.
        queue.add(new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable observable) {
                mUserViewmodel.updateUserInfo(observable);
            }
        });
        queue.add(new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable observable) {
                mConsultViewmodel.updateConsultCardsAsync(observable, "");
            }
        });
        queue.add(new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable observable) {
                mDataGuardViewmodel.updateDataGuardAsync(observable, "");
            }
        });

        // The module manager gets the queue before it starts, so anything it adds belongs to this
        // refresh.
        mModuleManager.triggerSync(queue);

        // onStart comes before start, so the caller sees the refresh begin before any completion
        // can be reported.
        if (callback != null) {
            callback.onStart();
        }
        queue.start();

    }

    /**
     * Lighter refresh for the consult feed: no data-guard update and no module sync, but the same
     * start and finish handling as refreshFullFeedData.
     */
    public void refreshConsultFeedData(@Nullable final RefreshCallback callback) {

        final long startCall = System.currentTimeMillis();

        RetroFitQueue queue = new RetroFitQueue(mUserViewmodel) {

            @Override
            public void onInternalComplete(boolean success) {
                onComplete(success);
            }

            @Override
            public void onComplete(final Boolean success) {

                long endCall = System.currentTimeMillis();
                final long diff = endCall - startCall;
                if (diff < 2000) {
                    // Same two-second minimum as the full refresh, but run through a plain
                    // AsyncTask with execute rather than executeByForce.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            try {
                                Thread.sleep(2000 - diff);
                            } catch (InterruptedException e) {
                                ServiceProvider.get(LoggingService.class).log(this, e);
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            if (!success) {
                                GlobalBus.getInstance().post(new InvalidDataEvent());
                            }
                            if (callback != null) callback.onCompleted();
                        }
                    }.execute();
                } else {

                    if (!success) {
                        GlobalBus.getInstance().post(new InvalidDataEvent());
                    }
                    if (callback != null) callback.onCompleted();
                }

            }
        };
        queue.add(new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable observable) {
                mUserViewmodel.updateUserInfo(observable);
            }
        });
        queue.add(new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable observable) {
                mConsultViewmodel.updateConsultCardsAsync(observable, "");
            }
        });

        if (callback != null) {
            callback.onStart();
        }
        queue.start();
    }

    /**
     * Lets the caller follow a refresh: onStart before the queue starts and onCompleted after the
     * result is handled.
     */
    public interface RefreshCallback {
        void onStart();

        void onCompleted();
    }
}
