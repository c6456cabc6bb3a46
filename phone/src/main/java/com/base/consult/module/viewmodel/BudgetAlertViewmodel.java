/*
 * Keeps the user's budget alert in step between a server and local preferences, and reports
 * changes as property events. update and updateBudgetAlert wrap service calls in RetrofitCall. A
 * fetched alert is cached and broadcast under KEY_VALUE_CHANGED, and on first load it also adds a
 * BudgetAlertCard to the feed; a failed fetch broadcasts null. Saving broadcasts
 * KEY_BUDGET_ALERT_UPDATED with the alert, or null on failure, and then fetches again either way,
 * so the cache ends up holding the server's value. setValue changes the threshold locally without
 * waiting for the save.
 */
package com.base.consult.module.viewmodel;

import android.content.Context;

import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.module.cards.BudgetAlertCard;
import com.base.consult.module.data.IBudgetAlertService;
import com.base.consult.module.data.api.ApiBudgetAlert;
import com.base.consult.module.util.BudgetAlertPreferences;
import com.base.consult.module.util.StringResponseCallback;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.retrofit.IRetroFitObservable;
import com.base.consult.utils.retrofit.RetrofitCall;
import com.base.consult.view.ViewConstants;
import com.base.consult.view.feed.FeedViewModel;

import org.jetbrains.annotations.NotNull;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BudgetAlertViewmodel extends BaseViewModel {
    public static final String KEY_VALUE_CHANGED           = "KEY_VALUE_CHANGED";
    public static final String KEY_BUDGET_ALERT_UPDATED    = "KEY_BUDGET_ALERT_UPDATED";

    private IBudgetAlertService mBudgetAlertService;
    private BudgetAlertPreferences mBudgetAlertPreferences;
    private FeedViewModel mFeedViewModel;
    private UserViewModel mUserViewModel;

    public BudgetAlertViewmodel(Context ctx,FeedViewModel feedViewModel, UserViewModel userViewModel, IBudgetAlertService budgetAlertService) {
        mFeedViewModel = feedViewModel;
        mBudgetAlertService = budgetAlertService;
        mUserViewModel = userViewModel;
        mBudgetAlertPreferences = new BudgetAlertPreferences(ctx);
    }

    /**
     * Reads only the cached copy in preferences and makes no request.
     */
    public ApiBudgetAlert getBudgetAlert() {
        return mBudgetAlertPreferences.getBudgetAlertValue();
    }

    public void update() {
        new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable ro) {
                getBudgetAlert(ro);
            }
        }.executeCall();
    }
    /**
     * True only for a logged-in user who is not a business customer, has a POSTPAID contract and
     * is a master user. Any exception while reading the user gives false.
     */
    public boolean canUse(){
        if(mUserViewModel.isLoggedIn()){
            try{
                boolean isSoho = mUserViewModel.getUser().isBusinessCustomer();
                if(!isSoho){
                    switch (mUserViewModel.getUser().getContractType()){
                        case POSTPAID:
                            if(mUserViewModel.getUser().isMaster()){
                                return true;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }catch (Exception e){

            }
        }
        return false;
    }
    public void getBudgetAlert(IRetroFitObservable ro) {
        mBudgetAlertService.getBudgetAlert(new AuthenticationCallback<ApiBudgetAlert>(ro) {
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

            @Override
            public void onUnknownError() {
                error();
            }

            @Override
            public void onTimeOut() {
                error();
            }

            @Override
            public void onSuccess(final ApiBudgetAlert apiBudgetAlert, Response response) {
                // Caching before the event means listeners that call getBudgetAlert read the new
                // value.
                mBudgetAlertPreferences.setBudgetAlertValue(apiBudgetAlert);
                firePropertyChangedOnMain(KEY_VALUE_CHANGED,apiBudgetAlert);
                // The card is added only while the preferences report a first load; clearing that
                // flag is handled inside BudgetAlertPreferences.
                checkFirstload();
            }

            @Override
            public void onInvalidDataReceived() {
                error();
            }

            // Every failure path sends KEY_VALUE_CHANGED with null and leaves the cached value
            // untouched.
            private void error() {
                firePropertyChangedOnMain(KEY_VALUE_CHANGED,null);
            }
        });
    }

    private void checkFirstload() {
        if (mBudgetAlertPreferences.isFirstLoad()) {
            mFeedViewModel.addCard(new BudgetAlertCard());
        }
    }

    public void updateBudgetAlert(final ApiBudgetAlert budgetAlert) {
        new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable obs) {
                mBudgetAlertService.setBudgetAlert(budgetAlert, new StringResponseCallback(obs) {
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

                    @Override
                    public void onUnknownError() {
                        error();
                    }

                    @Override
                    public void onTimeOut() {
                        error();
                    }

                    @Override
                    public void onSuccess(String code, Response response) {
                        firePropertyChangedOnMain(KEY_BUDGET_ALERT_UPDATED, budgetAlert);
                        update();
                        mFeedViewModel.deleteCardsForType(new int[]{ViewConstants.CARD_BUDGET_ALERT});
                    }

                    @Override
                    public void onInvalidDataReceived() {
                        error();
                    }

                    // A failed save also starts a fresh fetch, whose success overwrites the value
                    // setValue already cached with the server's value.
                    private void error() {
                        firePropertyChangedOnMain(KEY_BUDGET_ALERT_UPDATED, null);
                        update();
                    }
                });
            }
        }.executeCall();
    }

    /**
     * Needs a cached alert to exist, and changes that cached object in place. For example,
     * setValue(50) sets threshold to 50.0f, sends the same object to the server, writes it back to
     * preferences and fires KEY_VALUE_CHANGED. The local copy and the event do not depend on the
     * outcome of the save.
     */
    public void setValue(int value) {
        final ApiBudgetAlert budgetAlert = getBudgetAlert();
        budgetAlert.threshold = (float) value;
        updateBudgetAlert(budgetAlert);
        mBudgetAlertPreferences.setBudgetAlertValue(budgetAlert);
        firePropertyChangedOnMain(KEY_VALUE_CHANGED,budgetAlert);
    }
    /**
     * Replaces the cached alert with null, so setValue has no cached alert to change until the
     * next successful fetch stores one.
     */
    public void clearBudgetAlert(){
        mBudgetAlertPreferences.setBudgetAlertValue(null);
    }
}
