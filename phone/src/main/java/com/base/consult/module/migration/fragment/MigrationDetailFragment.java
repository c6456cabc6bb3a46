/*
 * Shows the service groups of one migration offer and lets the user go on to the order overview.
 * getInstance puts the Offer into the arguments, and onCreate injects dependencies, builds the
 * list adapter and reads the Offer back. onCreateView binds the views and passes the Offer to
 * MigrationDetailViewModel.initializeOffer. While resumed, four listeners keep the spinner, order
 * button, list and empty view in step with the view model's isBusy, error, serviceGroups and
 * canOrderProducts properties.
 */
package com.base.consult.module.migration.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.adapters.BindableViewAdapter;
import com.obravia.android.collections.observable.ArrayListObservable;
import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaListView;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ServicesAndMigrationModule;
import com.base.consult.module.common.api.model.Offer;
import com.base.consult.module.common.vm.ServiceGroupItemViewModel;
import com.base.consult.module.migration.vm.MigrationDetailViewModel;
import com.base.consult.navigation.RouteManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.inject.Inject;

public class MigrationDetailFragment extends ConsultFragment {
    /**
     * Shared by getInstance and onCreate, which must use the same key for the offer to survive the
     * trip through the arguments Bundle.
     */
    private static final String KEY_SELECTED_OFFER = "SELECTED_OFFER";

    private Offer mOffer;

    @InjectView(R.id.lst_services_groups)
    ObraviaListView mLstServicesGroups;

    @InjectView(R.id.empty)
    LinearLayout mEmptyView;

    @InjectView(R.id.btn_order)
    ObraviaButton mOrderButton;

    @Inject
    protected MigrationDetailViewModel mMigrationDetailViewModel;

    @Inject
    protected RouteManager mRouteManager;

    private BindableViewAdapter<ServiceGroupItemViewModel> mAdapter;

    /**
     * Unboxes the event's new value, so an isBusy event with a null value would throw
     * NullPointerException. The empty view is re-evaluated here because it is hidden while
     * loading.
     */
    private PropertyChangeListener isBusyPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            MigrationDetailFragment.this.showLoading((Boolean)evt.getNewValue());
            MigrationDetailFragment.this.mOrderButton.setEnabled(!(Boolean)evt.getNewValue());
            MigrationDetailFragment.this.initializeEmptyView(mMigrationDetailViewModel.getServiceGroups());
        }
    };

    /**
     * A change that sets the error back to null shows nothing, and any non-null error shows one
     * generic message.
     */
    private PropertyChangeListener errorPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if(MigrationDetailFragment.this.mMigrationDetailViewModel.getError() != null) {
                MigrationDetailFragment.this.showError(R.string.api_error_unknown);
            }
        }
    };

    private PropertyChangeListener serviceGroupsPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            MigrationDetailFragment.this.initializeServiceGroups();
        }
    };

    /**
     * This only dims the button, to 0.6 alpha when ordering is not possible. The button stays
     * clickable, and the click handler does the actual check.
     */
    private PropertyChangeListener canOrderProductsPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            MigrationDetailFragment.this.mOrderButton.setAlpha(MigrationDetailFragment.this.mMigrationDetailViewModel.isCanOrderProducts() ? 1 : 0.6F);
        }
    };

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
        ((ApplicationController)getActivity().getApplicationContext()).inject(this);
        // The adapter is made once per fragment instance and reattached to the list on each
        // onCreateView.
        mAdapter = new BindableViewAdapter<ServiceGroupItemViewModel>(getContext(), R.layout.services_group_listitemview);
        // This expects arguments set by getInstance. Without them getArguments returns null and
        // this line throws.
        mOffer = getArguments().getParcelable(KEY_SELECTED_OFFER);
    }

    @Nullable
    @Override
    public String getTitle(@NonNull Activity act) {
        return act.getString(R.string.migrations_options_title);
    }

    public static MigrationDetailFragment getInstance(@NonNull Offer offer) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_SELECTED_OFFER, offer);
        MigrationDetailFragment output = new MigrationDetailFragment();
        output.setArguments(args);
        return output;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.migration_detail_fragment, container, false);
        ButterKnife.inject(this, v);
        // Hidden until initializeEmptyView decides from the loaded groups and the busy state.
        mEmptyView.setVisibility(View.GONE);

        mOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while ordering is not possible are ignored. Otherwise the current service
                // groups and the offer go to the order overview.
                if(mMigrationDetailViewModel.isCanOrderProducts()) {
                    ConsultActivity act = MigrationDetailFragment.this.getConsultActivity();
                    if(act != null) {
                        act.navigateTo(MigrationsOrderOverViewFragment.getInstance(mMigrationDetailViewModel.getServiceGroups(),mOffer),true);
                    }
                }
            }
        });

        mLstServicesGroups.setAdapter(mAdapter);
        // Runs on every view creation, so the offer is reinitialized in the view model each time
        // the view is rebuilt.
        loadData(mOffer);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matched by removal in onPause, so the view model holds no callbacks into a paused
        // fragment.
        addPropertyChangedListeners();
        // Changes made while paused reached no listener, so the views catch up here.
        showLoading(mMigrationDetailViewModel.isBusy());
        mOrderButton.setEnabled(!mMigrationDetailViewModel.isBusy());
        initializeServiceGroups();
        mOrderButton.setAlpha(mMigrationDetailViewModel.isCanOrderProducts() ? 1 : 0.6F);
    }

    @Override
    public void onPause() {
        super.onPause();
        removePropertyChangeListeners();
    }

    private void addPropertyChangedListeners() {
        mMigrationDetailViewModel.addPropertyChangeListener("isBusy", isBusyPropertyChangeListener);
        mMigrationDetailViewModel.addPropertyChangeListener("error", errorPropertyChangeListener);
        mMigrationDetailViewModel.addPropertyChangeListener("serviceGroups", serviceGroupsPropertyChangeListener);
        mMigrationDetailViewModel.addPropertyChangeListener("canOrderProducts", canOrderProductsPropertyChangeListener);
    }

    private void removePropertyChangeListeners() {
        mMigrationDetailViewModel.removePropertyChangeListener("isBusy", isBusyPropertyChangeListener);
        mMigrationDetailViewModel.removePropertyChangeListener("error", errorPropertyChangeListener);
        mMigrationDetailViewModel.removePropertyChangeListener("serviceGroups", serviceGroupsPropertyChangeListener);
        mMigrationDetailViewModel.removePropertyChangeListener("canOrderProducts", canOrderProductsPropertyChangeListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Listeners are added only later, in onResume, so any change the view model makes after these
     * reads is picked up by the catch-up there.
     */
    private void loadData(Offer offer) {
        mMigrationDetailViewModel.initializeOffer(offer);
        showLoading(mMigrationDetailViewModel.isBusy());
        initializeServiceGroups();
        mOrderButton.setAlpha(mMigrationDetailViewModel.isCanOrderProducts() ? 1 : 0.6F);
    }

    /**
     * The list is wrapped in a new observable collection on every call, replacing what the adapter
     * showed before.
     */
    private void initializeServiceGroups() {
        ArrayList<ServiceGroupItemViewModel> serviceGroups = mMigrationDetailViewModel.getServiceGroups();
        mAdapter.setCollection(new ArrayListObservable<>(serviceGroups), true);
        initializeEmptyView(serviceGroups);
    }

    /**
     * Visible only when there are no groups and nothing is loading. Busy with 0 groups gives GONE,
     * idle with 0 or null groups gives VISIBLE, and 2 groups give GONE either way.
     */
    private void initializeEmptyView(ArrayList<ServiceGroupItemViewModel> serviceGroups) {
        mEmptyView.setVisibility((serviceGroups == null || serviceGroups.size() == 0) && !mMigrationDetailViewModel.isBusy() ? View.VISIBLE : View.GONE);
    }
}
