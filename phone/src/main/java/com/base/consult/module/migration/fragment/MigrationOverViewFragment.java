/*
 * Shows the user's current plan name, monthly cost and a read-only or pending notice, and opens
 * the change-plan screen when the user taps the change button. Dependency injection fills the view
 * model and router fields in onCreate, and view binding fills the widget fields in onCreateView.
 * While the fragment is resumed, it listens to currentPlan, isBusy and error changes on the
 * services view model. Each handler re-reads state from the view model, not from the event, and
 * most of them end in initializeHeader.
 */
package com.base.consult.module.migration.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ServicesAndMigrationModule;
import com.base.consult.module.common.api.parsers.PlanApiResponse;
import com.base.consult.module.migration.vm.MigrationsViewModel;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.navigation.RouteManager;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.CurrencyUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.inject.Inject;

public class MigrationOverViewFragment extends ConsultFragment {

    @InjectView(R.id.txt_plan_name)
    ObraviaTextView mTxtPlanName;

    @InjectView(R.id.txt_cost)
    ObraviaTextView mTxtCost;

    @InjectView(R.id.is_readonly_panel)
    LinearLayout mReadOnlyPanel;

    @InjectView(R.id.readonly_text)
    ObraviaTextView mReadOnlyText;

    @InjectView(R.id.btn_change)
    Button mBtnChange;

    @Inject
    protected MigrationsViewModel mMigrationViewModel;

    @Inject
    protected UserViewModel mUserViewModel;

    @Inject
    protected ServicesViewModel mServicesViewModel;

    @Inject
    RouteManager mRouteManager;


    // Last known busy state of the services view model
    private boolean mIsBusy = false;


    @Override
    @Nullable
    public String getTitle(@NonNull Activity act) {
        return act.getString(R.string.migrations_overview_title);
    }

    @Override
    public Class<? extends AbstractModule> getModuleType() {
        return ServicesAndMigrationModule.class;
    }

    @Override
    public int getModuleSectionIndex() {
        return ServicesAndMigrationModule.SECTION_MIGRATIONS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationController) getActivity().getApplicationContext()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.migration_fragment_overview, container, false);
        // The view fields must be bound before onResume runs, because initializeHeader writes to
        // every one of them.
        ButterKnife.inject(this, v);
        return v;
    }

    private void onApiError() {
        // Disable progress
        showLoading(mServicesViewModel.isBusy());
        // Show error
        showError(R.string.api_error_unknown);
    }

    // Refresh view according to updates from view model
    @Override
    public void onResume() {
        super.onResume();
        // Listeners are registered before the refresh starts, so change events raised while the
        // view model reloads reach this fragment.
        addPropertyChangedListeners();


        // Initialize the view based on what the view model has
        initializeHeader();

        // Refresh the View Model
        mServicesViewModel.initializeViewModel(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the registration in onResume; without it the view model would keep calling into
        // a paused fragment whose views may later be reset.
        removePropertyChangeListeners();
    }

    private void addPropertyChangedListeners() {
        mServicesViewModel.addPropertyChangeListener("currentPlan", currentPlanPropertyChangeListener);
        mServicesViewModel.addPropertyChangeListener("isBusy", isBusyPropertyChangeListener);
        mServicesViewModel.addPropertyChangeListener("error", errorPropertyChangeListener);
    }

    private void removePropertyChangeListeners() {
        mServicesViewModel.removePropertyChangeListener("currentPlan", currentPlanPropertyChangeListener);
        mServicesViewModel.removePropertyChangeListener("isBusy", isBusyPropertyChangeListener);
        mServicesViewModel.removePropertyChangeListener("error", errorPropertyChangeListener);
    }

    private PropertyChangeListener currentPlanPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            // Initialize from the view model
            initializeHeader();
        }
    };

    private PropertyChangeListener errorPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // An error event can also report a cleared error, so the message is shown only when an
            // error is actually present.
            if (mServicesViewModel.getError() != null) {
                // Handle error
                onApiError();
            }
        }
    };

    // Handle changes to the view model when the isBusy flag is toggled
    private PropertyChangeListener isBusyPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {

            // Remember the isBusy flag
            mIsBusy = mServicesViewModel.isBusy();

            // Show/Hide loading panel according to updated state
            showLoading(mIsBusy);

            // The header is redrawn only when loading ends, so it reflects a plan fetched during
            // the busy period.
            if (!mIsBusy) {
                initializeHeader();
            }
        }
    };

    private void initializeHeader() {
        PlanApiResponse currentPlan = mServicesViewModel.getCurrentPlan();

        // Each link in the chain is null-checked, so a missing plan, info or name shows the "not
        // available" text; otherwise the name is shown in upper case.
        mTxtPlanName.setText(currentPlan != null && currentPlan.info != null && currentPlan.info.name != null ? currentPlan.info.name.toUpperCase() : getString(R.string.migrations_plan_not_available));
        // Prefixes a euro sign to the formatted VAT-inclusive amount. Only the plan, cost and
        // monthlyAmount are checked, and amountInclVAT is passed to the formatter as it is.
        mTxtCost.setText(currentPlan != null && currentPlan.cost != null && currentPlan.cost.monthlyAmount != null
                ? "\u20ac" + CurrencyUtils.formatCurrency(currentPlan.cost.monthlyAmount.amountInclVAT)
                : getString(R.string.migrations_plan_not_available));

        // A null plan counts as not read-only, so the panel starts hidden when nothing has loaded
        // yet.
        boolean isReadOnly = currentPlan != null && currentPlan.readOnly;
        mReadOnlyPanel.setVisibility(isReadOnly ? View.VISIBLE : View.GONE);

        //read only or pending migration
        if (currentPlan == null || currentPlan.pendingChanges || currentPlan.pendingMigration) {
            // A pending change or migration shows its notice, which explains the disabled button.
            mReadOnlyPanel.setVisibility(currentPlan != null ? View.VISIBLE : View.GONE);
            // With no plan, the panel is hidden but the button is still disabled. With a pending
            // change or migration, the panel shows the pending notice even on a plan that is also
            // read-only, because this branch is checked first.
            mReadOnlyText.setText(getString(R.string.services_pendingnotif_text));
            mBtnChange.setEnabled(false);
        } else if (isReadOnly) {
            // The panel was already made visible above for read-only plans; this branch supplies
            // its text.
            mReadOnlyText.setText(getString(R.string.services_readonlynotif_text));
            mBtnChange.setEnabled(false);
        } else {
            // An editable plan with nothing pending hides the notice, clears any earlier text and
            // re-enables the button, undoing the state left by a previous refresh.
            mReadOnlyPanel.setVisibility(View.GONE);
            mReadOnlyText.setText("");
            mBtnChange.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. By this point onPause has already removed the view model
        // listeners, so no callback touches the cleared fields.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.btn_change)
    public void onRequestChange() {

        // RouteManager resolves this path into the change-plan screen of the services and
        // migration module.
        String path = "servicesmigration/migration/changeplan";

        Uri uri = UriBuilder.Builder(getConsultActivity())
                .setPaths(path)
                .build();

        mRouteManager.navigate(getConsultActivity(), uri);
    }
}
