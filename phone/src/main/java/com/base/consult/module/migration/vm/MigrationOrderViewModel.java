/*
 * Drives the confirmation step of a migration order. It keeps the chosen offer and adds the
 * offer's monthly cost to the order total. confirmOrder sends the offer's rate plan code, the
 * products to add and the email address to the migrate service. On success, on the main looper, it
 * swaps the feed's migration confirmation card for one carrying the returned order number,
 * publishes that number and clears the services view model's data. On any failure it sets a
 * generic error and also clears that data; busy is set before the request and cleared on both
 * paths.
 */
package com.base.consult.module.migration.vm;

import android.os.Handler;
import android.os.Looper;

import com.base.consult.module.common.api.IMigrationAndServicesService;
import com.base.consult.module.common.api.model.Amount;
import com.base.consult.module.common.api.model.Offer;
import com.base.consult.module.common.api.parsers.MigrateMapItem;
import com.base.consult.module.common.cards.ConfirmationCardData;
import com.base.consult.module.common.vm.BaseOrderViewModel;
import com.base.consult.module.migration.cards.MigrationConfirmationCard;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.module.util.StringResponseCallback;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.retrofit.IRetroFitObservable;
import com.base.consult.utils.retrofit.RetrofitCall;
import com.base.consult.view.ViewConstants;
import com.base.consult.view.feed.FeedViewModel;

import org.jetbrains.annotations.NotNull;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MigrationOrderViewModel extends BaseOrderViewModel {

    private FeedViewModel mFeedViewModel;

    private IMigrationAndServicesService mIMigrationAndServicesService;

    private Offer mOffer;

    private ServicesViewModel mServicesViewModel;

    private String mOrderNumber;

    /**
     * The feed and services view models given here are the ones confirmOrder updates after a
     * response; none of them is checked for null.
     */
    public MigrationOrderViewModel(UserViewModel userViewModel, IMigrationAndServicesService migrationAndServicesService, FeedViewModel feedViewModel, ServicesViewModel servicesViewModel) {
        super(userViewModel);

        mIMigrationAndServicesService = migrationAndServicesService;
        mFeedViewModel = feedViewModel;
        mServicesViewModel = servicesViewModel;
    }

    // Adds the offer's own monthly cost to the selected amount
    @Override
    public void setTotalMonthlyAmount(Amount selectedTotalMonthlyAmount) {
        Offer currentOffer = getOffer();
        Amount currentOfferAmount = currentOffer != null && currentOffer.cost != null ? currentOffer.cost.monthlyAmount : null;

        // Example: an offer at 20.00 including VAT and 16.53 excluding VAT, plus a selection of
        // 3.00 and 2.48, stores 23.00 and 19.01. Without an offer cost, the given value is stored
        // as is.
        if (currentOfferAmount != null) {
            Amount newSelectedTotalAmount = new Amount();
            newSelectedTotalAmount.amountExclVAT = currentOfferAmount.amountExclVAT + (selectedTotalMonthlyAmount != null ? selectedTotalMonthlyAmount.amountExclVAT : 0f);
            newSelectedTotalAmount.amountInclVAT = currentOfferAmount.amountInclVAT + (selectedTotalMonthlyAmount != null ? selectedTotalMonthlyAmount.amountInclVAT : 0f);

            super.setTotalMonthlyAmount(newSelectedTotalAmount);
        } else {
            super.setTotalMonthlyAmount(selectedTotalMonthlyAmount);
        }
    }

    public Offer getOffer() {
        return mOffer;
    }

    public void setOffer(Offer offer) {
        mOffer = offer;
        firePropertyChanged("offer", offer);
    }

    @Override
    public void confirmOrder() {
        Offer currentOffer = getOffer();

        // Without an offer or its info there is no rate plan code to send, so the method returns
        // without setting busy or calling the service.
        if (currentOffer == null || currentOffer.info == null) {
            return;
        }

        setIsBusy(true);

        // Copied into a final local because the anonymous classes below can only capture final
        // variables.
        final String ratePlanCode = currentOffer.info.code;

        // The request is wrapped in a RetrofitCall started by executeCall, and the observer handed
        // to onCall is given to the response callback.
        new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable callObserver) {
                // getProductsToAdd and getEmailAddress are read when onCall runs, not when
                // confirmOrder is entered.
                mIMigrationAndServicesService.migrate(new MigrateMapItem(ratePlanCode, getProductsToAdd(), getEmailAddress()), new StringResponseCallback(callObserver) {
                    @Override
                    public void onSuccess(final String orderNumber, Response response) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Replace any existing migration confirmation card
                                mFeedViewModel.deleteCardsForType(new int[]{ViewConstants.CARD_MIGRATIONS_CARD_CONFIRMATION});
                                // The delete must come before the add because both act on the same
                                // card type; adding first would remove the new card as well.
                                mFeedViewModel.addCard(new MigrationConfirmationCard(new ConfirmationCardData(orderNumber)));

                                // The order number is published before busy turns false, so
                                // observers reacting to busy can already read it.
                                setOrderNumber(orderNumber);
                                setIsBusy(false);
                                // Services data is cleared on success and on failure alike.
                                mServicesViewModel.clearData();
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

                    // Every failure callback ends here. The error carries no message, and the
                    // RetrofitError from on403 is not passed on.
                    private void error() {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                setError(new Exception());
                                setIsBusy(false);
                                mServicesViewModel.clearData();
                            }
                        });
                    }
                });
            }
        }.executeCall();
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    /**
     * The change event lets bound views show the order number once a migration succeeds.
     */
    public void setOrderNumber(String orderNumber) {
        mOrderNumber = orderNumber;
        firePropertyChanged("orderNumber", orderNumber);
    }
}
