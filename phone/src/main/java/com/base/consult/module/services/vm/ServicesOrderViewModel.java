/*
 * Builds and submits a services order on top of BaseOrderViewModel. The totals shown are the
 * current plan's cost plus the price of the selected changes, and confirmOrder sends the rate plan
 * code with the existing, added and removed products to IMigrationAndServicesService. The plan has
 * to be set with setCurrentPlan before the totals are set, because each total is combined with the
 * plan cost only at the moment it is set. A successful response replaces the confirmation card in
 * the shared FeedViewModel and publishes the order number, and every failure callback ends in an
 * error state. The busy flag is raised when the order is sent and lowered on both outcomes.
 */
package com.base.consult.module.services.vm;

import android.os.Handler;
import android.os.Looper;

import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.data.user.User;
import com.base.consult.module.common.api.IMigrationAndServicesService;
import com.base.consult.module.common.api.model.Amount;
import com.base.consult.module.common.api.parsers.PlanApiResponse;
import com.base.consult.module.common.api.parsers.UpdatePlanMapItem;
import com.base.consult.module.common.cards.ConfirmationCardData;
import com.base.consult.module.common.vm.BaseOrderViewModel;
import com.base.consult.module.services.cards.ServicesConfirmationCard;
import com.base.consult.user.UserViewModel;
import com.base.consult.view.ViewConstants;
import com.base.consult.view.feed.FeedViewModel;

import org.jetbrains.annotations.NotNull;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServicesOrderViewModel extends BaseOrderViewModel {
    /**
     * Order id from the last successful confirmOrder; null until then.
     */
    private String mOrderNumber;

    /**
     * Plan whose cost is added to each total, read only at the moment a total is set; setting it
     * later does not recompute totals already set.
     */
    private PlanApiResponse mCurrentPlan;
    private FeedViewModel mFeedViewModel;

    private IMigrationAndServicesService mIMigrationAndServicesService;

    public ServicesOrderViewModel(UserViewModel userViewModel, IMigrationAndServicesService iMigrationAndServicesService, FeedViewModel feedViewModel) {
        super(userViewModel);
        mIMigrationAndServicesService = iMigrationAndServicesService;
        mFeedViewModel = feedViewModel;
    }

    @Override
    public void setTotalMonthlyAmount(Amount totalPrice) {
        // Adds the current plan's monthly amount to the given price, field by field for the
        // amounts excluding and including VAT. Example: a plan of 20.00/24.20 and a price of
        // 5.00/6.05 give 25.00/30.25, and a null price counts as zero. Without a plan, a cost or a
        // monthly amount, the price is passed on unchanged, null included.
        PlanApiResponse existingPlan = getCurrentPlan();
        Amount planAmount = existingPlan != null && existingPlan.cost != null ? existingPlan.cost.monthlyAmount : null;

        if (planAmount != null) {
            Amount newTotalAmount = new Amount();
            newTotalAmount.amountExclVAT = planAmount.amountExclVAT + (totalPrice != null ? totalPrice.amountExclVAT : 0f);
            newTotalAmount.amountInclVAT = planAmount.amountInclVAT + (totalPrice != null ? totalPrice.amountInclVAT : 0f);
            super.setTotalMonthlyAmount(newTotalAmount);
        } else {
            super.setTotalMonthlyAmount(totalPrice);
        }
    }

    @Override
    public void setTotalOneTimeAmount(Amount totalPrice) {
        // Same combination as the monthly total, but using the plan's one-time amount.
        PlanApiResponse existingPlan = getCurrentPlan();
        Amount planAmount = existingPlan != null && existingPlan.cost != null ? existingPlan.cost.oneTimeAmount : null;

        if (planAmount != null) {
            Amount newTotalAmount = new Amount();
            newTotalAmount.amountExclVAT = planAmount.amountExclVAT + (totalPrice != null ? totalPrice.amountExclVAT : 0f);
            newTotalAmount.amountInclVAT = planAmount.amountInclVAT + (totalPrice != null ? totalPrice.amountInclVAT : 0f);
            super.setTotalOneTimeAmount(newTotalAmount);
        } else {
            super.setTotalOneTimeAmount(totalPrice);
        }
    }

    @Override
    public void confirmOrder() {
        setIsBusy(true);

        User user = mUserViewModel.getUser();
        // Without a user, the order is sent with an empty rate plan code.
        String rateplanCode = user != null ? user.getRawRateplanCode() : "";

        // Bundles the rate plan code with the existing, added and removed product lists held by
        // the base class.
        UpdatePlanMapItem updatePlanMapItem = new UpdatePlanMapItem(rateplanCode, getExistingProducts(), getProductsToAdd(), getProductsToRemove());

        mIMigrationAndServicesService.updatedPlan(updatePlanMapItem, new AuthenticationCallback<PlanApiResponse>(null) {
            @Override
            public void onSuccess(final PlanApiResponse data, Response response) {
                // Feed and property updates are posted to the main looper so they run on the main
                // thread, whichever thread delivers the callback.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null) {
                            // Removing earlier confirmation cards first leaves a single services
                            // confirmation card in the feed after repeated orders.
                            mFeedViewModel.deleteCardsForType(new int[]{ViewConstants.CARD_SERVICES_CARD_CONFIRMATION});
                            mFeedViewModel.addCard(new ServicesConfirmationCard(new ConfirmationCardData(data.orderId)));

                            setOrderNumber(data.orderId);
                            setIsBusy(false);
                        } else {
                            // A response without a body takes the same path as a failed call.
                            error();
                        }
                    }
                });
            }

            @Override
            public void onUnknownError() {
                error();
            }

            @Override
            public void onTimeOut() {
                error();
            }

            @Override
            public void onInvalidDataReceived() {
                error();
            }

            // Shared by every failure callback: it posts an error and clears the busy flag on the
            // main thread, so observers leave the busy state and can show the error.
            private void error() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setError(new Exception());
                        setIsBusy(false);
                    }
                });
            }

            @Override
            public void on401() {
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

            @Override
            public void on403(@NotNull RetrofitError error) {
                error();
            }
        });
    }

    public void setOrderNumber(String orderNumber) {
        mOrderNumber = orderNumber;
        // Observers are notified under the property name orderNumber.
        firePropertyChanged("orderNumber", orderNumber);
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public void setCurrentPlan(PlanApiResponse planApiResponse) {
        mCurrentPlan = planApiResponse;
    }

    public PlanApiResponse getCurrentPlan() {
        return mCurrentPlan;
    }

}
