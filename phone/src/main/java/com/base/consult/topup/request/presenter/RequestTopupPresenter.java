/*
 * Drives the top-up request screen. Attaching a view injects the service and starts loading the
 * options; onSend posts a request. Both calls reply through TopupCallback, whose failure outcomes
 * all end in the view's onUnknownError. Each reply re-reads the current view, since the screen may
 * have gone by the time it arrives.
 */
package com.base.consult.topup.request.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.core.presenter.CorePresenter;
import com.base.consult.data.api.IApiResponse;
import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.module.data.ITopupService;
import com.base.consult.module.data.TopupOther;
import com.base.consult.module.data.api.ApiTopupRequest;
import com.base.consult.user.UserTopupAmount;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Presenter of the top-up request: loads the amounts to pick from when a view attaches and sends
 * the request. Success is told to the user and leaves the screen; any failure goes to the view's
 * onUnknownError.
 */
public class RequestTopupPresenter extends CorePresenter<RequestTopupPresenter.TopupView> {

    /**
     * Filled by the injection in onViewAttached, so it is null until a view has attached once.
     */
    @Inject
    protected ITopupService mService;

    @Override
    protected void onViewAttached(@NonNull TopupView view) {
        super.onViewAttached(view);
        ApplicationController.from(view.getContext()).inject(this);
        // The loading state is cleared either in onSuccess or in TopupCallback.onFailed.
        view.showLoading(true);
        mService.getTopupOptions(new TopupCallback<TopupOther>() {
            @Override
            public void onSuccess(TopupOther options, Response response) {
                // The view captured at attach may have detached during the call; with no view the
                // options are dropped.
                TopupView view = getView();
                if (view != null) {
                    view.showLoading(false);
                    view.showOptions(options);
                }
            }
        });
    }

    /**
     * Sends the request for that amount with the message.
     */
    public void onSend(@NonNull UserTopupAmount amount, String message) {
        TopupView view = getView();
        // Without an attached view no request is sent, so nothing can report the result.
        if (view == null) {
            return;
        }
        view.showLoading(true);
        // Only the whole-number amount is sent; for a VARIABLE amount it is the value the picker
        // stored with setAmount.
        mService.requestTopup(new ApiTopupRequest(amount.getAmount(), message), new TopupCallback<ApiTopupRequest>() {
            @Override
            public void onSuccess(ApiTopupRequest request, Response response) {
                TopupView view = getView();
                if (view != null) {
                    view.showLoading(false);
                    Toast.makeText(view.getContext(), R.string.topup_request_sent, Toast.LENGTH_LONG).show();
                    ((ConsultActivity) view.getContext()).popBackStack();
                }
            }
        });
    }

    /**
     * Every failure of a call is reported to the attached view as an unknown error.
     */
    private abstract class TopupCallback<T extends IApiResponse> extends AuthenticationCallback<T> {

        /**
         * No observable is passed, so these calls report only through the overrides below.
         */
        TopupCallback() {
            super(null);
        }

        /**
         * The shared end of every failure path: the loading state is cleared and the view hears
         * onUnknownError, if one is still attached.
         */
        private void onFailed() {
            TopupView view = getView();
            if (view != null) {
                view.showLoading(false);
                view.onUnknownError();
            }
        }

        @Override
        public void onInvalidDataReceived() {
            onFailed();
        }

        @Override
        public void onTimeOut() {
            onFailed();
        }

        @Override
        public void onUnknownError() {
            onFailed();
        }

        @Override
        public void on400() {
            onFailed();
        }

        @Override
        public void on401() {
            onFailed();
        }

        @Override
        public void on403(@NotNull RetrofitError error) {
            onFailed();
        }

        @Override
        public void on500() {
            onFailed();
        }
    }

    /**
     * The top-up request screen as the presenter sees it.
     */
    public interface TopupView {

        /**
         * The hosting activity.
         */
        @NonNull
        Context getContext();

        /**
         * Shown true when a call starts and false when its reply arrives.
         */
        void showLoading(boolean loading);

        /**
         * Called once per attach, with the options the API returned.
         */
        void showOptions(@NonNull TopupOther options);

        void onUnknownError();
    }
}
