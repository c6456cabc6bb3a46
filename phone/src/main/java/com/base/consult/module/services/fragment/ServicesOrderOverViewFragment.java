/*
 * Shows a summary of a pending services order and sends it. The screen lists the current plan with
 * its monthly cost, the monthly and one-time totals, and the groups of existing, added and removed
 * products. getInstance stores the product groups and current plan in the arguments, and onCreate
 * reads them back. onCreateView injects dependencies, binds the views, passes the arguments into
 * the view model, fills the controls and wires the order button. The button logs analytics and
 * then calls confirmOrder. Between onResume and onPause, listeners on the view model's isBusy,
 * error and orderNumber properties drive the loading state, an error message and navigation back
 * home.
 */
package com.base.consult.module.services.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.user.User;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ServicesAndMigrationModule;
import com.base.consult.module.common.api.model.Amount;
import com.base.consult.module.common.api.model.Product;
import com.base.consult.module.common.api.parsers.PlanApiResponse;
import com.base.consult.module.common.views.OrderGroupListitemView;
import com.base.consult.module.common.vm.ServiceGroupItemViewModel;
import com.base.consult.module.services.vm.ServicesOrderViewModel;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.CurrencyUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.util.ArrayList;

import javax.inject.Inject;

public class ServicesOrderOverViewFragment extends ConsultFragment {

    /**
     * Holds the plan, product lists, totals and order state; the fragment reads it through getters
     * and watches three of its properties.
     */
    @Inject protected ServicesOrderViewModel mServicesOrderViewModel;
    @Inject protected UserViewModel userViewModel;

    @InjectView(R.id.txt_currentPlan) ObraviaTextView mCurrentPlanTextView;
    @InjectView(R.id.txt_cost_current_plan) ObraviaTextView mCostCurrentPlanTextView;
    @InjectView(R.id.lin_services_groups) LinearLayout mServiceGroupsLinearLayout;
    @InjectView(R.id.txt_amount_per_month) ObraviaTextView mTotalAmountTextView;
    @InjectView(R.id.txt_amount_onetime) ObraviaTextView mTotalOneTimeTextView;
    @InjectView(R.id.btn_order) ObraviaButton mOrderButton;
    @InjectView(R.id.totalamount_seperator_view) View totalAmountSeperatorview;
    @InjectView(R.id.onetimeamount_panel) RelativeLayout oneTimeAmountPanel;
    @InjectView(R.id.container_amount_monthly) View mContainerAmountMonthly;

    /**
     * These bundle keys must match between getInstance, which writes them, and onCreate, which
     * reads them.
     */
    private static final String KEY_SERVICE_GROUPS = "SERVICE_GROUPS";
    private static final String KEY_CURRENT_PLAN = "CURRENT_PLAN";
    /**
     * Both stay null when the fragment has no arguments, and in that case null is what gets passed
     * to the view model.
     */
    private ArrayList<ServiceGroupItemViewModel> mParcebleServiceGroupItemViewModels;
    private PlanApiResponse mParceblePlanApiResponse;

    @Nullable
    @Override
    public String getTitle(@NonNull Activity act) {
        return act.getString(R.string.orderoverview_title);
    }

    @Override
    public Class<? extends AbstractModule> getModuleType() {
        return ServicesAndMigrationModule.class;
    }

    /**
     * Putting the data into arguments instead of fields lets the framework restore it when it
     * recreates the fragment, so onCreate can read it again.
     */
    public static ServicesOrderOverViewFragment getInstance(@NonNull final ArrayList<ServiceGroupItemViewModel> serviceGroupItemViewModels, @NonNull final PlanApiResponse currentPlan) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_SERVICE_GROUPS, serviceGroupItemViewModels);
        args.putParcelable(KEY_CURRENT_PLAN, currentPlan);
        ServicesOrderOverViewFragment output = new ServicesOrderOverViewFragment();
        output.setArguments(args);
        return output;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParcebleServiceGroupItemViewModels = getArguments().getParcelableArrayList(KEY_SERVICE_GROUPS);
            mParceblePlanApiResponse = getArguments().getParcelable(KEY_CURRENT_PLAN);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.orderoverview_fragment, container, false);

        ((ApplicationController) getActivity().getApplicationContext()).inject(this);
        ButterKnife.inject(this, v);
        // These three calls run every time the view is created, so the view model is filled from
        // the same arguments again; intializeControls then reads back from its getters.
        mServicesOrderViewModel.setCurrentPlan(mParceblePlanApiResponse);
        mServicesOrderViewModel.initializeViewModel();
        mServicesOrderViewModel.setServiceGroups(mParcebleServiceGroupItemViewModels);

        intializeControls(inflater);

        ServiceProvider.get(AnalyticsService.class).trackScreen("services/checkout");

        mOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the changes being ordered, with a null list counted as zero; for example,
                // 2 products to add and 1 to remove give the label "3".
                int totalCount = 0;
                if (mServicesOrderViewModel.getProductsToAdd() != null) {
                    totalCount += mServicesOrderViewModel.getProductsToAdd().size();
                }
                if (mServicesOrderViewModel.getProductsToRemove() != null) {
                    totalCount += mServicesOrderViewModel.getProductsToRemove().size();
                }
                boolean isPrepaid = false;
                try {
                    // A ParseException while reading the user's contract type is treated as not
                    // prepaid, so the event falls back to the "services" category.
                    isPrepaid = userViewModel.getUser().getContractType() == User.ContractType.PREPAID;
                } catch (ParseException e) {
                    isPrepaid = false;
                }
                // The event value is the monthly total including VAT cast to int, which truncates
                // it; 12.99 becomes 12.
                ServiceProvider.get(AnalyticsService.class).trackEvent(isPrepaid ? "services-prepaid" : "services", "checkout", ""+totalCount , (int) mServicesOrderViewModel.getTotalMonthlyAmount().amountInclVAT);
                mServicesOrderViewModel.confirmOrder();
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners exist only while the fragment is resumed, so property changes made while it is
        // paused are not seen by this screen.
        addPropertyChangedListeners();
    }

    @Override
    public void onPause() {
        super.onPause();

        removePropertyChangeListeners();
    }

    private void addPropertyChangedListeners() {
        // The property names and listener objects must match those in
        // removePropertyChangeListeners exactly, or onPause would leave a listener registered.
        mServicesOrderViewModel.addPropertyChangeListener("isBusy", isBusyPropertyChangeListener);
        mServicesOrderViewModel.addPropertyChangeListener("error", errorPropertyChangeListener);
        mServicesOrderViewModel.addPropertyChangeListener("orderNumber", orderNumberPropertyChangeListener);
    }

    private void removePropertyChangeListeners() {
        mServicesOrderViewModel.removePropertyChangeListener("isBusy", isBusyPropertyChangeListener);
        mServicesOrderViewModel.removePropertyChangeListener("error", errorPropertyChangeListener);
        mServicesOrderViewModel.removePropertyChangeListener("orderNumber", orderNumberPropertyChangeListener);
    }

    /**
     * Each listener is held in a field so the same instance that was added can be found and
     * removed again.
     */
    private PropertyChangeListener isBusyPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            showLoading((boolean) event.getNewValue());
            // The button is disabled while the view model is busy, so a request in flight cannot
            // be confirmed a second time.
            mOrderButton.setEnabled(!(boolean)event.getNewValue());
        }
    };

    private PropertyChangeListener errorPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // This reads the error from the view model instead of the event value, and shows the
            // generic message only when an error is present; clearing the error shows nothing.
            if (mServicesOrderViewModel.getError() != null) {
                showError(R.string.api_error_unknown);
            }
        }
    };

    private PropertyChangeListener orderNumberPropertyChangeListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // Once an order number exists, the app returns to home only when the host is a
            // DashboardActivity; with any other host, or when the fragment is detached, nothing
            // happens.
            if (mServicesOrderViewModel.getOrderNumber() != null) {
                Activity act = getActivity();
                if (act != null && act instanceof DashboardActivity) {
                    ((DashboardActivity)act).popBackstackToHome();
                }
            }
        }
    };

    private void intializeControls(LayoutInflater inflater) {
        setCurrentPlan();
        setTotalAmount();
        // The container is emptied first so it holds only the groups added below, always in the
        // order existing, added, removed. Each group appears only when its list is non-empty.
        mServiceGroupsLinearLayout.removeAllViewsInLayout();

        ArrayList<Product> existingProducts = mServicesOrderViewModel.getExistingProducts();
        if (existingProducts != null && !existingProducts.isEmpty()) {
            // The prefix is written in front of each product: nothing for existing products, "+ "
            // for added ones and "- " for removed ones.
            addServiceGroup(getString(R.string.orderoverview_existing_title), existingProducts, inflater, "");
        }
        ArrayList<Product> productsToAdd = mServicesOrderViewModel.getProductsToAdd();
        if (productsToAdd != null && !productsToAdd.isEmpty()) {
            addServiceGroup(getString(R.string.orderoverview_add_title), productsToAdd, inflater, "+ ");
        }
        ArrayList<Product> productsToRemove = mServicesOrderViewModel.getProductsToRemove();
        if (productsToRemove != null && !productsToRemove.isEmpty()) {
            addServiceGroup(getString(R.string.orderoverview_remove_title), productsToRemove, inflater, "- ");
        }
    }

    private void setCurrentPlan() {
        PlanApiResponse currentPlan = mServicesOrderViewModel.getCurrentPlan();
        if (currentPlan != null) {
            if (currentPlan.info != null) {
                mCurrentPlanTextView.setText(currentPlan.info.name);
            }
            if (currentPlan.cost != null) {
                float costs;
                // Business customers see prices without VAT and everyone else sees prices with
                // VAT; for example, a business user sees amountExclVAT followed by the per-month
                // text.
                boolean isBusiness = userViewModel.getUser().isBusinessCustomer();
                if (isBusiness) {
                    costs = currentPlan.cost.monthlyAmount.amountExclVAT;
                } else {
                    costs = currentPlan.cost.monthlyAmount.amountInclVAT;
                }
                mCostCurrentPlanTextView.setText("\u20ac " + CurrencyUtils.formatCurrency(costs) + " " + getResources().getString(R.string.services_pricemonth));
            }
        }
    }

    private void setTotalAmount() {
        String vatLabel;
        float costs;
        boolean isBusiness = userViewModel.getUser().isBusinessCustomer();
        Amount totalMonthlyAmount = mServicesOrderViewModel.getTotalMonthlyAmount();

        // One VAT label is chosen here and used for both the monthly and the one-time totals.
        vatLabel = getString(isBusiness?R.string.orderoverview_total_exclvat:R.string.orderoverview_total_inclvat);
        // Whether the monthly row is shown always depends on the amount including VAT, even when
        // the amount excluding VAT is the one displayed. A total of 0 or a null total hides the
        // row and the separator.
        if (totalMonthlyAmount != null && totalMonthlyAmount.amountInclVAT > 0) {
            mContainerAmountMonthly.setVisibility(View.VISIBLE);
            totalAmountSeperatorview.setVisibility(View.VISIBLE);
            if(isBusiness) {
                costs = totalMonthlyAmount.amountExclVAT;
            } else {
                costs = totalMonthlyAmount.amountInclVAT;
            }
            mTotalAmountTextView.setText("\u20ac " + CurrencyUtils.formatCurrency(costs) + " " + vatLabel);
        } else {
            mTotalAmountTextView.setText("");
            mContainerAmountMonthly.setVisibility(View.GONE);
            totalAmountSeperatorview.setVisibility(View.GONE);
        }

        Amount totalOneTimeAmount = mServicesOrderViewModel.getTotalOneTimeAmount();
        if (totalOneTimeAmount != null && totalOneTimeAmount.amountInclVAT > 0) {
            if(isBusiness) {
                costs = totalOneTimeAmount.amountExclVAT;
            } else {
                costs = totalOneTimeAmount.amountInclVAT;
            }
            mTotalOneTimeTextView.setText("\u20ac " + CurrencyUtils.formatCurrency(costs) + " " + vatLabel);
        } else {
            oneTimeAmountPanel.setVisibility(View.GONE);
            // The separator is made visible only in the monthly branch and is hidden here again.
            // So it ends up visible only when both the monthly and the one-time totals are above
            // 0.
            totalAmountSeperatorview.setVisibility(View.GONE);
        }
    }

    private void addServiceGroup(String title, ArrayList<Product> products, LayoutInflater inflater, String productPrefix) {
        // The group view is inflated with the container as parent so it gets the right layout
        // params, but it is not attached until the explicit addView below.
        OrderGroupListitemView view = (OrderGroupListitemView) inflater.inflate(R.layout.order_group_listitemview, mServiceGroupsLinearLayout, false);
        view.bind(title, products, productPrefix);
        mServiceGroupsLinearLayout.addView(view);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the view fields are cleared only once the view is gone; the view
        // model listeners were already removed in onPause.
        ButterKnife.reset(this);
    }
}
