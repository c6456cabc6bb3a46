/*
 * Plugs budget alerts into the module framework built on AbstractModule. After init injects a
 * lazily created view model, the module queues a budget alert fetch during sync when the view
 * model reports it can be used. While active it exposes one card type and, if usable, a settings
 * view; it contributes its Dagger provider and clears stored alert data on clearData. It handles
 * no URIs, has no menu view and returns no search results.
 */
package com.base.consult.module;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.card.DbCard;
import com.base.consult.module.cards.BudgetAlertCard;
import com.base.consult.module.data.BudgetAlertProvider;
import com.base.consult.module.search.ISearchResult;
import com.base.consult.module.viewmodel.BudgetAlertViewmodel;
import com.base.consult.navigation.INavigationObservable;
import com.base.consult.navigation.UriConstants;
import com.base.consult.utils.retrofit.IRetroFitObservable;
import com.base.consult.utils.retrofit.RetroFitQueue;
import com.base.consult.utils.retrofit.RetrofitCall;
import com.base.consult.view.ViewConstants;

import dagger.Lazy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BudgetAlertModule extends AbstractModule {
    @Inject
    protected Lazy<BudgetAlertViewmodel> mBudgetAlertViewmodel;

    public BudgetAlertModule(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // mBudgetAlertViewmodel stays null until the inject call below, so no method that uses it
        // may run before init.
        super.init();
        ((ApplicationController)getContext().getApplicationContext()).inject(this);
    }

    @Override
    public void updateSync(RetroFitQueue queue) {
        // canUse is checked when the call is queued; the fetch starts only when the queue invokes
        // onCall with an observable for reporting.
        if (this.mBudgetAlertViewmodel.get().canUse()) {
            queue.add(new RetrofitCall() {
                @Override
                public void onCall(IRetroFitObservable obs) {
                    mBudgetAlertViewmodel.get().getBudgetAlert(obs);
                }
            });
        }
    }

    @Override
    @Nullable
    public HashMap<Integer, Class<? extends DbCard>> getSupportedCardTypes() {
        // A fresh single-entry map per call, or null while inactive; the double-brace initializer
        // is an anonymous HashMap subclass that keeps a reference to this module.
        return !this.isActive()?null:new HashMap<Integer, Class<? extends DbCard>>() {
            {
                this.put(ViewConstants.CARD_BUDGET_ALERT, BudgetAlertCard.class);
            }
        };
    }

    @Override
    public boolean onUriHit(@Nullable ConsultActivity act, String moduleName, boolean root, boolean newTask, List<String> paths, Map<String, String> arguments, Uri uri, @Nullable INavigationObservable observable, boolean isExternal) {
        // Returning false reports every URI as not handled by this module.
        return false;
    }

    @Override
    public boolean hasMenuView() {
        return false;
    }

    @Override
    public String getModuleName() {
        return UriConstants.BUDGET_ALERT_INDEX;
    }

    @Override
    public int getPriority() {
        // Priority 0, against 5 for the messages module.
        return 0;
    }

    @Override
    public Object[] getDaggerProviders(Context appContext) {
        // Supplies the provider object backing the injection done in init; a new instance is built
        // per call.
        return new Object[]{new BudgetAlertProvider(appContext)};
    }

    @Override
    @Nullable
    public View[] getSettingViews(@NotNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // Two gates: inactive gives null, an unusable view model gives null, otherwise one
        // settings view inflated with attachToRoot false, so root only supplies layout parameters.
        return !this.isActive()?null:(this.mBudgetAlertViewmodel.get().canUse()?new View[]{inflater.inflate(R.layout.card_budget_alert_settings, root, false)}:null);
    }

    @Override
    @Nullable
    public List<ISearchResult> getSearchResults(@NotNull String input) {
        return null;
    }

    @Override
    public void clearData() {
        super.clearData();
        // Base data is cleared first; this get creates the view model if nothing had used it yet.
        mBudgetAlertViewmodel.get().clearBudgetAlert();
    }
}
