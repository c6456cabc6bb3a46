/*
 * Holds the offer shown on a migration detail screen and loads its plan. initializeOffer stores
 * the offer. With no offer info, it only clears the current plan; otherwise it marks the model
 * busy, clears the totals and asks the service for the offer detail by its code. Callback results
 * are posted to the main looper before they touch state: success sets the current plan, and every
 * error case sets a generic Exception, with busy cleared on both paths. The selected total is
 * overridden so that it includes the offer's own monthly cost whenever the offer has one.
 */
package com.base.consult.module.migration.vm;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.module.common.api.IMigrationAndServicesService;
import com.base.consult.module.common.api.model.Amount;
import com.base.consult.module.common.api.model.Offer;
import com.base.consult.module.common.api.parsers.PlanApiResponse;
import com.base.consult.module.common.vm.BasePlanViewModel;

import org.jetbrains.annotations.NotNull;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MigrationDetailViewModel extends BasePlanViewModel {

    private Offer mOffer;

    @NonNull
    private IMigrationAndServicesService mIMigrationAndServicesService;

    public MigrationDetailViewModel(@NonNull IMigrationAndServicesService migrationAndServicesService) {
        mIMigrationAndServicesService = migrationAndServicesService;
    }

    public Offer getOffer() {
        return mOffer;
    }

    public void setOffer(Offer offer) {
        mOffer = offer;
        firePropertyChanged("offer", offer);
    }

    /**
     * setOffer fires its change event first, so observers see the new offer, even a null one,
     * before the plan is cleared or loaded.
     */
    public void initializeOffer(final Offer offer) {
        setOffer(offer);

        // If the offer does not exists or if the offer doesn't contain an rate plan code then return
        if (offer == null || offer.info == null) {
            setCurrentPlan(null);
            return;
        }

        // We found an rateplancode so fire the service to fetch the plans
        setIsBusy(true);
        // resetOffer runs after setOffer, so the total it sets already reflects the new offer.
        // Passing null yields exactly the offer's own monthly amount, for example 10.00 plus 0
        // gives 10.00.
        resetOffer();

        mIMigrationAndServicesService.requestOfferDetail(offer.info.code, new AuthenticationCallback<PlanApiResponse>(null) {
            @Override
            public void onSuccess(final PlanApiResponse planApiResponse, Response response) {
                // Posting to the main looper makes the state changes and property events happen on
                // the UI thread, whichever thread delivers the callback.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setCurrentPlan(planApiResponse);
                        setIsBusy(false);
                    }
                });
            }

            @Override
            public void on401() {
                error();
            }

            @Override
            public void onInvalidDataReceived() {
                error();
            }

            @Override
            public void onUnknownError() {
                error();
            }

            @Override
            public void on403(@NotNull RetrofitError error) {
                error();
            }

            @Override
            public void onTimeOut() {
                error();
            }

            @Override
            public void on400() {
                error();
            }

            @Override
            public void on500() {
                error();
            }

            // All failure kinds end in the same error: an Exception with no message. The
            // RetrofitError received by on403 is not passed on.
            private void error() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setError(new Exception());
                        setIsBusy(false);
                    }
                });
            }
        });

    }

    private void resetOffer() {
        setSelectedTotalMonthlyAmount(null);
        setCurrentPlan(null);
    }

    // Adds the offer's own monthly cost to the selected amount
    @Override
    public void setSelectedTotalMonthlyAmount(Amount selectedTotalMonthlyAmount) {
        Offer currentOffer = getOffer();
        // Example: an offer costing 10.00 a month including VAT plus a selection of 5.00 stores
        // 15.00, and a null selection stores 10.00. With no offer, no cost or no monthly amount,
        // the selection passes through unchanged, null included.
        Amount currentOfferAmount = currentOffer != null && currentOffer.cost != null ? currentOffer.cost.monthlyAmount : null;

        if (currentOfferAmount != null) {
            // A new Amount is built, so neither the offer's Amount nor the caller's Amount is
            // modified.
            Amount newSelectedTotalAmount = new Amount();
            newSelectedTotalAmount.amountExclVAT = currentOfferAmount.amountExclVAT + (selectedTotalMonthlyAmount != null ? selectedTotalMonthlyAmount.amountExclVAT : 0f);
            newSelectedTotalAmount.amountInclVAT = currentOfferAmount.amountInclVAT + (selectedTotalMonthlyAmount != null ? selectedTotalMonthlyAmount.amountInclVAT : 0f);

            super.setSelectedTotalMonthlyAmount(newSelectedTotalAmount);
        } else {
            super.setSelectedTotalMonthlyAmount(selectedTotalMonthlyAmount);
        }
    }

    @Override
    protected boolean getCanOrderProducts() {
        // Ordering is allowed only when the base class reports that the product groups validate.
        return isValidateProductGroups();
    }
}
