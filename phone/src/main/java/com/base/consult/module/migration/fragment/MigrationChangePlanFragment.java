/*
 * Lists the migration offers the user can choose from. Each time its view is created it asks
 * MigrationsViewModel for migration options. Every failure callback ends in onApiError, while
 * success builds a RecyclerView adapter over the returned offers, and tapping an item opens
 * MigrationDetailFragment for that offer. The private mIsBusy flag keeps a second request from
 * starting while one is in flight, and both outcomes clear it. While resumed the fragment listens
 * to ServicesViewModel for "currentPlan" and "isBusy" changes, and it unregisters in onPause.
 */
package com.base.consult.module.migration.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.adapters.BindableRecycleViewAdapter;
import com.obravia.android.collections.observable.ArrayListObservable;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ServicesAndMigrationModule;
import com.base.consult.module.common.api.model.Offer;
import com.base.consult.module.common.api.parsers.OffersApiResponse;
import com.base.consult.module.migration.views.MigrationLayout;
import com.base.consult.module.migration.vm.MigrationsViewModel;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.user.UserViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MigrationChangePlanFragment extends ConsultFragment {
    /**
     * Set when a request starts and cleared only in onApiError or onOfferDataReceived. It tracks
     * this fragment's own request, separate from the services view model's isBusy.
     */
    private boolean mIsBusy = false;

    @Inject
    protected MigrationsViewModel mMigrationViewModel = null;

    @Inject
    protected UserViewModel mUserViewModel = null;

    @Inject
    protected ServicesViewModel mServicesViewModel = null;

    private BindableRecycleViewAdapter<Offer> mPlanAdapter;

    @InjectView(R.id.list)
    RecyclerView mListPlans;

    /**
     * Runs initializeHeader whenever the services view model reports a currentPlan change while
     * the fragment is resumed.
     */
    private PropertyChangeListener currentPlanPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            MigrationChangePlanFragment.this.initializeHeader();
        }
    };

    /**
     * Triggered by the services view model's isBusy change, but it shows the spinner from this
     * fragment's own mIsBusy rather than from the event's value.
     */
    private PropertyChangeListener isBusyPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            MigrationChangePlanFragment.this.showLoading(mIsBusy);
        }
    };

    @Nullable
    @Override
    public String getTitle(@NonNull Activity act) {
        return act.getString(R.string.migrations_choose_plan_title);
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
        // Injection comes right after super.onCreate so the three view models are set before
        // onCreateView and onResume use them.
        super.onCreate(savedInstanceState);
        ((ApplicationController)this.getActivity().getApplicationContext()).inject(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.migration_fragment_list, container, false);
        ButterKnife.inject(this, v);
        // A RecyclerView lays out nothing without a layout manager, so it is set before loadData
        // can attach an adapter.
        mListPlans.setLayoutManager(new LinearLayoutManager(getContext()));
        loadData();
        return v;
    }


    private void loadData()
    {
        // If a request is still pending, for example when the view is recreated before the answer
        // arrives, no second request starts.
        if(!mIsBusy) {
            mIsBusy = true;
            showLoading(mIsBusy);
            // All seven failure callbacks route to onApiError and onSuccess routes to
            // onOfferDataReceived, so mIsBusy is cleared whichever of them the callback invokes.
            mMigrationViewModel.requestMigrationOptions(new AuthenticationCallback<OffersApiResponse>(null) {
                @Override
                public void on401() {
                    onApiError();
                }

                @Override
                public void on400() {
                    onApiError();
                }

                @Override
                public void on500() {
                    onApiError();
                }

                @Override
                public void on403(@NotNull RetrofitError error) {
                    onApiError();
                }

                @Override
                public void onUnknownError() {
                    onApiError();
                }

                @Override
                public void onTimeOut() {
                    onApiError();
                }

                @Override
                public void onSuccess(OffersApiResponse offersApiResponse, Response response) {
                    onOfferDataReceived(offersApiResponse);
                }

                @Override
                public void onInvalidDataReceived() {
                    onApiError();
                }
            });
        }
    }


    /**
     * Clearing mIsBusy lets the next loadData run. The spinner then follows
     * ServicesViewModel.isBusy, so it stays up while that model is still busy, and a generic error
     * message is shown.
     */
    private void onApiError() {
        mIsBusy = false;
        showLoading(mServicesViewModel.isBusy());
        showError(R.string.api_error_unknown);
    }



    @Override
    public void onResume() {
        super.onResume();
       // Runs on every resume, before the header is drawn and the listeners are attached.
       mServicesViewModel.initializeViewModel(false);
        initializeHeader();
        addPropertyChangedListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        removePropertyChangeListeners();
    }

    /**
     * These property names must match those in removePropertyChangeListeners exactly, or a
     * listener stays registered after onPause.
     */
    private void addPropertyChangedListeners() {
        mServicesViewModel.addPropertyChangeListener("currentPlan", currentPlanPropertyChangeListener);
        mServicesViewModel.addPropertyChangeListener("isBusy", isBusyPropertyChangeListener);
    }

    private void removePropertyChangeListeners() {
        mServicesViewModel.removePropertyChangeListener("currentPlan", currentPlanPropertyChangeListener);
        mServicesViewModel.removePropertyChangeListener("isBusy", isBusyPropertyChangeListener);

    }

    private void initializeHeader() {
    }

    /**
     * If the view was already torn down, mListPlans is null after ButterKnife.reset, so the
     * adapter is skipped but the busy flag is still cleared below. Each response builds a fresh
     * adapter, so three offers give three rows inflated from migration_li_option.
     */
    private void onOfferDataReceived(@NonNull OffersApiResponse response) {
        if(mListPlans != null) {
            mPlanAdapter = new BindableRecycleViewAdapter<Offer>(
                    getContext(),
                    R.layout.migration_li_option,
                    new ArrayListObservable<Offer>(response.offers)
            );
            // Each row is a MigrationLayout. A tap does nothing if the row holds no offer or the
            // fragment has no ConsultActivity.
            mPlanAdapter.setItemClickListener(new BindableRecycleViewAdapter.ItemClickListener<MigrationLayout>() {

                @Override
                public void onItemClicked( @NonNull MigrationLayout view, int position) {
                    Offer offer = view.getOffer();
                    if(offer != null) {
                        ConsultActivity act = MigrationChangePlanFragment.this.getConsultActivity();
                        if(act != null) {
                            act.navigateTo(MigrationDetailFragment.getInstance(offer), true);
                        }
                    }
                }
            });

            mListPlans.setAdapter(mPlanAdapter);
        }

        mIsBusy = false;
        showLoading(mServicesViewModel.isBusy());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public boolean canGoBack() {
        return true;
    }
}
