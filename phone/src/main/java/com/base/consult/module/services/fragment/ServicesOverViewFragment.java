/*
 * Shows the user's service groups in a list with an order button, a total-amount panel, a
 * read-only notice and pull-to-refresh, all driven by the injected ServicesViewModel. onCreate
 * injects the view models and builds the list adapter; onCreateView binds the views, sets the
 * click, refresh and scroll listeners and calls loadData(true). While resumed, six property-change
 * listeners redraw parts of the screen as the view model changes, and onPause removes them.
 * mInitiallyLoaded outlives view recreation, so later loadData(true) calls restore the screen from
 * the view model instead of reloading it.
 */
package com.base.consult.module.services.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.adapters.BindableViewAdapter;
import com.obravia.android.collections.observable.ArrayListObservable;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaListView;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.user.User;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ServicesAndMigrationModule;
import com.base.consult.module.common.api.model.Amount;
import com.base.consult.module.common.api.parsers.PlanApiResponse;
import com.base.consult.module.common.vm.ServiceGroupItemViewModel;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.navigation.RouteManager;
import com.base.consult.user.UserViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.util.ArrayList;

import javax.inject.Inject;

public class ServicesOverViewFragment  extends ConsultFragment {
    /**
     * Becomes true on the first forced load and never goes back to false, so each later view
     * creation takes the restore path in loadData.
     */
    private boolean mInitiallyLoaded = false;

    @Override
    public Class<? extends AbstractModule> getModuleType() {
        return ServicesAndMigrationModule.class;
    }

    @InjectView(R.id.lst_services_groups)
    ObraviaListView mLstServicesGroups;

    @InjectView(R.id.empty)
    LinearLayout mEmptyView;

    @InjectView(R.id.btn_order)
    ObraviaButton mOrderButton;

    @InjectView(R.id.total_amount_panel)
    LinearLayout mTotalAmountPanel;

    @InjectView(R.id.is_readonly_panel)
    LinearLayout mReadOnlyPanel;

    @InjectView(R.id.readonly_text)
    ObraviaTextView mReadOnlyText;

    @InjectView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    // ViewModels
    @Inject protected ServicesViewModel mServicesViewModel;
    @Inject protected UserViewModel mUserViewModel;

    @Inject protected RouteManager mRouteManager;

    /**
     * Created once in onCreate and kept across view recreation; onCreateView attaches it to each
     * new list and initializeServiceGroups replaces its items.
     */
    private BindableViewAdapter<ServiceGroupItemViewModel> mAdapter;

    private PropertyChangeListener isBusyPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // The new value is unboxed to boolean, so the view model must fire this property with
            // a non-null Boolean.
            boolean isBusy = (boolean)evt.getNewValue();
            mSwipeRefreshLayout.setRefreshing(isBusy);

            showLoading(isBusy);
            mOrderButton.setEnabled(!isBusy);

            // The empty view depends on the busy flag as well as the list, so it is recomputed
            // here: an empty list stays hidden while busy and appears once isBusy turns false.
            initializeEmptyView(mServicesViewModel.getServiceGroups());
        }
    };

    private PropertyChangeListener errorPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // The event value is ignored; any non-null error on the view model shows the same
            // generic message.
            if (mServicesViewModel.getError() != null) {
                showError(R.string.api_error_unknown);
            }
        }
    };

    private PropertyChangeListener serviceGroupsPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            initializeServiceGroups();
        }
    };

    private PropertyChangeListener containsChangesPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // The button is re-enabled and the notice hidden first, so the prepaid credit check
            // below can switch them back for this change.
            boolean containsChanges = (boolean)evt.getNewValue();
            mTotalAmountPanel.setVisibility(containsChanges? View.VISIBLE: View.GONE);
            mOrderButton.setEnabled(true);
            mReadOnlyPanel.setVisibility(View.GONE);

            // Some validation!
            if (isPrepaid()) {
                // Update ServiceGroups
                mServicesViewModel.setServiceGroups(mServicesViewModel.getServiceGroups());

                // Check once more if we have enough credit
                Amount totalAmount = mServicesViewModel.getSelectedTotalOnetimeAmount();
                // Example: remaining credit 5.00 against a one-time total of 7.50 including VAT
                // disables ordering and shows the not-enough-credit text in the read-only panel. A
                // null total skips the check.
                if (totalAmount != null && (mUserViewModel.getUser().getRemainingCredit() < totalAmount.amountInclVAT)) {
                    mOrderButton.setEnabled(false);
                    mReadOnlyText.setText(getString(R.string.services_error_notenoughcredit));
                    mReadOnlyPanel.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private PropertyChangeListener currentPlanPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // A null plan is allowed; initializePlan then hides the read-only panel and clears its
            // text.
            initializePlan((PlanApiResponse) evt.getNewValue());
        }
    };

    private PropertyChangeListener canOrderProductsPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Only the alpha changes, so the button stays clickable; the click handler checks
            // isCanOrderProducts itself.
            mOrderButton.setAlpha(mServicesViewModel.isCanOrderProducts()? 1.0f: 0.6f);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationController) getActivity().getApplicationContext()).inject(this);
        this.mAdapter = new BindableViewAdapter<ServiceGroupItemViewModel>(getContext(), R.layout.services_group_listitemview);
    }

    @Override
    public @Nullable String getTitle(@NonNull Activity act) {
        return act.getString(R.string.services_title);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.services_overview_fragment, container, false);
        // Fills the view fields that every listener and loadData write to; ButterKnife.reset in
        // onDestroyView clears them again.
        ButterKnife.inject(this, rootView);

        // Hidden until loadData decides, through initializeEmptyView, whether the list is really
        // empty.
        mEmptyView.setVisibility(View.GONE);
        mOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same check that sets the button's alpha, so a dimmed button does nothing.
                if (mServicesViewModel.isCanOrderProducts()) {
                    ConsultActivity act = getConsultActivity();
                    if (act != null) {
                        // The order screen gets the current groups and plan as they stand at the
                        // time of the click.
                        final ServicesOrderOverViewFragment orderOverViewFragment = ServicesOrderOverViewFragment.getInstance(mServicesViewModel.getServiceGroups(), mServicesViewModel.getCurrentPlan());
                        act.navigateTo(orderOverViewFragment, true);
                    }
                }
            }
        });

        mLstServicesGroups.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                boolean isPrepaid = false;
                try {
                    // A ParseException from reading the contract type counts as not prepaid, which
                    // only picks the analytics event name.
                    isPrepaid = (mUserViewModel.getUser().getContractType() == User.ContractType.PREPAID);
                } catch (ParseException ex) {

                }
                ServiceProvider.get(AnalyticsService.class).trackEvent(isPrepaid? "services-prepaid": "services", "refresh", "refresh");

                // Only refresh data if not busy
                if (!mServicesViewModel.isBusy()) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    // A non-forced load either reloads, when the view model allows a refresh, or
                    // only simulates one.
                    loadData(false);
                }
            }
        });

        mLstServicesGroups.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only allow pull-to-refresh while the list is scrolled all the way to the top
                int topRowVerticalPosition =
                        (mLstServicesGroups == null || mLstServicesGroups.getChildCount() == 0) ?
                                0 : mLstServicesGroups.getChildAt(0).getTop();
                // Example: the first row at position 0 with its top at 0 enables the refresh
                // gesture; a top of -20 means the list is partly scrolled, so it is disabled and
                // the swipe scrolls the list instead. An empty list counts as top 0.
                mSwipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });

        // Load data the first time; afterwards only restore the already loaded state
        loadData(true);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached only while resumed; changes that happen while paused are not
        // shown until the next loadData.
        addPropertyChangedListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removal uses the same property names and listener instances as
        // addPropertyChangedListeners, so the view model keeps no reference to this fragment after
        // onPause.
        removePropertyChangeListeners();
    }

    private void addPropertyChangedListeners() {
        mServicesViewModel.addPropertyChangeListener("isBusy", isBusyPropertyChangeListener);
        mServicesViewModel.addPropertyChangeListener("error", errorPropertyChangeListener);
        mServicesViewModel.addPropertyChangeListener("serviceGroups", serviceGroupsPropertyChangeListener);
        mServicesViewModel.addPropertyChangeListener("containsChanges", containsChangesPropertyChangeListener);
        mServicesViewModel.addPropertyChangeListener("currentPlan", currentPlanPropertyChangeListener);
        mServicesViewModel.addPropertyChangeListener("canOrderProducts", canOrderProductsPropertyChangeListener);
    }

    private void removePropertyChangeListeners() {
        mServicesViewModel.removePropertyChangeListener("isBusy", isBusyPropertyChangeListener);
        mServicesViewModel.removePropertyChangeListener("error", errorPropertyChangeListener);
        mServicesViewModel.removePropertyChangeListener("serviceGroups", serviceGroupsPropertyChangeListener);
        mServicesViewModel.removePropertyChangeListener("containsChanges", containsChangesPropertyChangeListener);
        mServicesViewModel.removePropertyChangeListener("currentPlan", currentPlanPropertyChangeListener);
        mServicesViewModel.removePropertyChangeListener("canOrderProducts", canOrderProductsPropertyChangeListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields; the listeners are already removed by onPause, and the delayed
        // task in loadData checks getView() for this reason.
        ButterKnife.reset(this);
    }

    private boolean isPrepaid() {
        boolean isPrepaid = false;
        try {
            // Any exception while reading the user or the contract type, including a null user,
            // counts as not prepaid.
            isPrepaid = mUserViewModel.getUser().getContractType() == User.ContractType.PREPAID;
        } catch (Exception ex) {
        }
        return isPrepaid;
    }

    private void loadData(boolean forcefully) {
        // onCreateView passes true and the refresh listener false; only the first forced call goes
        // on to a real load.
        if (forcefully) {
            if (mInitiallyLoaded) {
                // Do not load data but restore
                initializeServiceGroups();
                initializePlan(mServicesViewModel.getCurrentPlan());
                mTotalAmountPanel.setVisibility(mServicesViewModel.isContainsChanges()? View.VISIBLE: View.GONE);
                mOrderButton.setAlpha(mServicesViewModel.isCanOrderProducts()? 1.0f: 0.6f);
                return;
            }
            mInitiallyLoaded = true;
        }

        // Reload data when forced or when a refresh is allowed; otherwise only simulate loading
        if (forcefully || mServicesViewModel.canRefresh()) {
            // The screen is updated at once from whatever the view model holds now; results that
            // arrive later reach it through the listeners added in onResume.
            mServicesViewModel.initializeViewModel(true);
            showLoading(mServicesViewModel.isBusy());
            initializeServiceGroups();
            initializePlan(mServicesViewModel.getCurrentPlan());
            mTotalAmountPanel.setVisibility(mServicesViewModel.isContainsChanges()? View.VISIBLE: View.GONE);
            mOrderButton.setAlpha(mServicesViewModel.isCanOrderProducts()? 1.0f: 0.6f);
        } else {
            // Simulate loading
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void[] objects) {
                    SystemClock.sleep(1000);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    // Runs before the view check, so the view model is updated even if the view is
                    // gone.
                    mServicesViewModel.fakeRefresh();
                    // The view may have been destroyed during the wait; its fields are null then.
                    if (getView() == null) {
                        return;
                    }
                    showLoading(false);
                    initializeServiceGroups();
                    initializePlan(mServicesViewModel.getCurrentPlan());
                    mTotalAmountPanel.setVisibility(mServicesViewModel.isContainsChanges()? View.VISIBLE: View.GONE);
                    mOrderButton.setAlpha(mServicesViewModel.isCanOrderProducts()? 1.0f: 0.6f);
                }
            }.execute();
        }
    }

    @Override
    public void showLoading(Boolean show) {
        super.showLoading(show);
        // When loading is done, stop the refresh indicator
        if (!show) {
            // Only switches the indicator off; callers switch it on themselves with
            // setRefreshing(true).
            mSwipeRefreshLayout.setRefreshing(show);
        }
    }

    private void initializeServiceGroups() {
        ArrayList<ServiceGroupItemViewModel> serviceGroups = mServicesViewModel.getServiceGroups();
        // A new observable copy is built on every call, so the adapter reflects the view model's
        // list only as it was at this moment.
        this.mAdapter.setCollection(new ArrayListObservable<ServiceGroupItemViewModel>(serviceGroups), true);
        initializeEmptyView(serviceGroups);
    }

    private void initializeEmptyView(ArrayList<ServiceGroupItemViewModel> serviceGroups) {
        // Example: a null or empty list while not busy shows the empty view; the same list while
        // busy hides it.
        mEmptyView.setVisibility((serviceGroups == null || serviceGroups.isEmpty()) && !mServicesViewModel.isBusy()? View.VISIBLE: View.GONE);
    }

    /**
     * The text is chosen by priority: pending changes or migration first, then a non-master login
     * or read-only plan; otherwise the earlier text is left unchanged. Visibility follows readOnly
     * alone, so with readOnly false and pendingChanges true the text is set but the panel stays
     * hidden.
     */
    private void initializePlan(PlanApiResponse planApiResponse) {
        if (planApiResponse != null) {
            mReadOnlyPanel.setVisibility(planApiResponse.readOnly? View.VISIBLE: View.GONE);
            if (planApiResponse.pendingChanges || planApiResponse.pendingMigration) {
                mReadOnlyText.setText(getString(R.string.services_pendingnotif_text));
            } else {
                if (!planApiResponse.authenticatedMaster) {
                    mReadOnlyText.setText(getString(R.string.services_readonlynotif_text));
                } else if (planApiResponse.readOnly) {
                    mReadOnlyText.setText(getString(R.string.services_readonlynotif_text));
                }
            }
        } else {
            mReadOnlyPanel.setVisibility(View.GONE);
            mReadOnlyText.setText("");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracked on every onStart, so returning to this screen counts again.
        ServiceProvider.get(AnalyticsService.class).trackScreen("services");
    }

    @Override
    public boolean onBackPressed() {
        boolean isBackButtonCancelled = false;
        // Show dialog asking for confirmation of back action
        if (mServicesViewModel != null && mServicesViewModel.isContainsChanges()) {
            showConfirmBackDialog();
            isBackButtonCancelled = true;
        } else {
            // No action needs to be performed. Execute the default action
            isBackButtonCancelled = super.onBackPressed();
        }

        return isBackButtonCancelled;
    }

    /**
     * Show the confirmation back dialog fragment
     */
    private void showConfirmBackDialog() {
        final ConfirmBackDialogFragment dialog = ConfirmBackDialogFragment.getInstance();
        dialog.setOnCancelListener(new ConfirmBackDialogFragment.OnCancelListener() {
            @Override
            public void onCancel() {
                // The dialog is dismissed only while it is visible.
                if (dialog != null && dialog.isVisible()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setOnConfirmListener(new ConfirmBackDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirmed() {
                if (dialog != null && dialog.isVisible()) {
                    dialog.dismiss();
                }
                // Clear data
                mServicesViewModel.clearData();

                // Go back to the home screen
                Activity act = getActivity();
                if (act != null) {
                    if (act instanceof DashboardActivity) {
                        ((DashboardActivity)act).popBackstackToHome();
                    }
                }
            }
        });
        ConsultActivity act = getConsultActivity();
        // Without a ConsultActivity the dialog is not shown.
        if (act != null) {
            dialog.show(act.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }
}
