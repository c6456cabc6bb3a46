/*
 * Loads the current plan with its services and passes it to BasePlanViewModel, with a time-based
 * cache. A fetched response is kept and reused until the configured cache period for services has
 * passed since the last successful request. initializeViewModel chooses between the cached copy
 * and a network call, canRefresh reads the stored call timestamp, and onServicesReceived keeps a
 * copy and sets it as the current plan. clearData drops the cache so the next initialisation
 * fetches again, and every failure callback ends in a busy-off error state.
 */
package com.base.consult.module.services.vm;

import android.content.Context;
import android.support.annotation.NonNull;

import com.base.consult.core.model.provider.ConfigurationProvider;
import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.module.common.api.IMigrationAndServicesService;
import com.base.consult.module.common.api.parsers.PlanApiResponse;
import com.base.consult.module.common.vm.BasePlanViewModel;
import com.base.consult.module.common.vm.ServiceGroupItemViewModel;
import com.base.consult.utils.CallPreferenceManager;
import com.base.consult.utils.CallUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServicesViewModel extends BasePlanViewModel {

    private IMigrationAndServicesService mIMigrationAndServicesService;
    private CallPreferenceManager mCallPreferenceManager;
    private Context mContext;

    /**
     * Last received response, reused while the cache period lasts.
     */
    private PlanApiResponse mPlanApiResponse;

    /**
     * Set once a load starts, so later calls do nothing until an error, a forced reload or
     * clearData.
     */
    private boolean mIsLoaded = false;

    public ServicesViewModel(Context context, IMigrationAndServicesService iMigrationAndServicesService, CallPreferenceManager callPreferenceManager) {
        mContext = context;
        mIMigrationAndServicesService = iMigrationAndServicesService;
        mCallPreferenceManager = callPreferenceManager;
    }

    @Override
    public void clearData() {
        super.clearData();

        mPlanApiResponse = null;
        mIsLoaded = false;
    }

    @Override
    protected boolean getCanOrderProducts() {
        ArrayList<ServiceGroupItemViewModel> serviceGroups = getServiceGroups();
        PlanApiResponse currentPlan = getCurrentPlan();

        // Ordering needs at least one service group, a current plan whose authenticatedMaster flag
        // is set, pending changes, and product groups that pass validation.
        return serviceGroups != null && currentPlan != null && currentPlan.authenticatedMaster &&
                serviceGroups.size() > 0 && isContainsChanges() && isValidateProductGroups();
    }

    public void initializeViewModel(final boolean isForced) {
        // Runs on first use, after a failed load, or when forced; repeated calls during a load are
        // ignored because mIsLoaded is already true.
        if (!mIsLoaded || getError() != null || isForced) {
            mIsLoaded = true;

            setError(null);
            setIsBusy(true);

            // The stored response is reused only when the call is not forced and canRefresh
            // reports that the cache period has not run out; otherwise the services are requested.
            if (mPlanApiResponse != null && !canRefresh() && !isForced) {
                onServicesReceived(mPlanApiResponse);
            } else {
                mIMigrationAndServicesService.requestServices(new AuthenticationCallback<PlanApiResponse>(null) {
                    @Override
                    public void onSuccess(final PlanApiResponse planApiResponse, Response response) {
                        // An empty body is a failure, as the order view model treats it.
                        if (planApiResponse == null) {
                            ServicesViewModel.this.onError();
                            return;
                        }
                        onServicesReceived(planApiResponse);
                        // The timestamp is stored only on success, so a failed call does not
                        // restart the cache period.
                        mCallPreferenceManager.setCallTimestamp("callServices", System.currentTimeMillis());
                    }

                    @Override
                    public void onUnknownError() {
                        ServicesViewModel.this.onError();
                    }

                    @Override
                    public void onTimeOut() {
                        ServicesViewModel.this.onError();
                    }

                    @Override
                    public void onInvalidDataReceived() {
                        ServicesViewModel.this.onError();
                    }

                    @Override
                    public void on401() {
                        ServicesViewModel.this.onError();
                    }

                    @Override
                    public void on400() {
                        ServicesViewModel.this.onError();
                    }

                    @Override
                    public void on500() {
                        ServicesViewModel.this.onError();
                    }

                    @Override
                    public void on403(@NotNull RetrofitError error) {
                        ServicesViewModel.this.onError();
                    }
                });
            }
        }

    }

    /**
     * Re-applies the stored response without a network call, so it relies on a response having
     * been received before.
     */
    public void fakeRefresh() {
        onServicesReceived(mPlanApiResponse);
    }

    public boolean canRefresh() {
        long lastCallTimestamp = mCallPreferenceManager.getCallTimeStamp("callServices");
        // Cache minutes from the configuration are converted to milliseconds: a value of 5 gives 5
        // * 60 * 1000 = 300000.
        long hasToWaitMillis = CallUtils.hasToWait(lastCallTimestamp,
                ConfigurationProvider.get(mContext).current().getCacheMinsFor("services") * 60 * 1000);
        // Refreshing is allowed once no wait remains.
        return (hasToWaitMillis <= 0);
    }

    private void onError() {
        setIsBusy(false);
        setError(new Exception());
    }

    private void onServicesReceived(@NonNull PlanApiResponse response) {
        // The result of response.copy() serves both as the cache and as the current plan.
        mPlanApiResponse = response.copy();
        setIsBusy(false);
        setCurrentPlan(mPlanApiResponse);
    }
}
