/*
 * Runs a batch of RetrofitCalls and reports one combined outcome through onComplete. start()
 * copies and clears the added calls, sets the pending count and gives each call its own
 * QueueObservable. Each observable passes only its first result to onCallDone, which ANDs it into
 * the success flag and counts down, firing onInternalComplete once the count reaches zero.
 */
package com.base.consult.utils.retrofit;

import com.base.consult.user.UserViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of API calls that run together and complete once, when every call has reported its
 * result. The batch succeeded when every call completed.
 */
public abstract class RetroFitQueue {

    protected final UserViewModel mUserViewModel;
    private final List<RetrofitCall> mCalls = new ArrayList<>();
    /**
     * Calls still to report in the current run.
     */
    private int mPending;
    private boolean mSuccess = true;

    public RetroFitQueue(UserViewModel userViewModel) {
        mUserViewModel = userViewModel;
    }

    public void add(RetrofitCall call) {
        mCalls.add(call);
    }

    /**
     * Starts every call added so far. An empty queue completes at once, successfully.
     */
    public void start() {
        // Copying and then clearing means calls added during a run, even from a callback, wait for
        // the next start() and do not change the list being iterated.
        List<RetrofitCall> calls = new ArrayList<>(mCalls);
        mCalls.clear();
        // Set before any call starts, so a call that reports synchronously inside onCall counts
        // down from the full number instead of from zero.
        mPending = calls.size();
        mSuccess = true;
        if (calls.isEmpty()) {
            onInternalComplete(true);
            return;
        }
        for (RetrofitCall call : calls) {
            call.onCall(new QueueObservable());
        }
    }

    public void onInternalComplete(boolean success) {
        onComplete(success);
    }

    public abstract void onComplete(Boolean success);

    private void onCallDone(boolean success) {
        // With three calls reporting true, false, true: mSuccess goes true, false, false and
        // mPending 3, 2, 1, 0, so onComplete(false) runs once.
        mSuccess &= success;
        mPending--;
        if (mPending == 0) {
            onInternalComplete(mSuccess);
        }
    }

    /**
     * Counts the first result of one call.
     */
    private class QueueObservable implements IRetroFitObservable<Object> {
        /**
         * Without this guard a call that reported twice, say on401 and then onFailure, would count
         * twice and could end the run before the other calls reported.
         */
        private boolean mDone;

        private void done(boolean success) {
            if (!mDone) {
                mDone = true;
                onCallDone(success);
            }
        }

        @Override
        public void onComplete(Object value) {
            done(true);
        }

        @Override
        public void onInvalidData() {
            done(false);
        }

        @Override
        public void onTimeOut() {
            done(false);
        }

        @Override
        public void onFailure() {
            done(false);
        }

        @Override
        public void on400() {
            done(false);
        }

        @Override
        public void on401() {
            done(false);
        }

        @Override
        public void on403() {
            done(false);
        }

        @Override
        public void on500() {
            done(false);
        }
    }
}
