/*
 * Keeps a plan's service groups as view models and derives the selected monthly and one-time
 * totals, whether anything changed and whether products can be ordered. Setting the current plan
 * resets the totals and the change flag, then builds sorted group view models from the plan's
 * group map with one shared listener on each. Any selectedTotalAmount or containsChanges event
 * from a group recomputes both totals and the change flag across all groups. Each of these steps
 * re-evaluates canOrderProducts through the subclass's getCanOrderProducts.
 */
package com.base.consult.module.common.vm;

import android.support.annotation.Nullable;

import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.module.common.api.model.Amount;
import com.base.consult.module.common.api.model.ServiceGroup;
import com.base.consult.module.common.api.parsers.PlanApiResponse;
import com.base.consult.module.common.vm.comparators.ServiceGroupViewModelComparator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class BasePlanViewModel extends BaseViewModel {

    private ArrayList<ServiceGroupItemViewModel> mServiceGroups;
    private PlanApiResponse mCurrentPlan;

    private Amount mSelectedTotalMonthlyAmount;
    private Amount mSelectedTotalOnetimeAmount;


    private boolean mCanOrderProducts;
    private boolean mContainsChanges;
    private Exception error;



    public ArrayList<ServiceGroupItemViewModel> getServiceGroups() {
        return mServiceGroups;
    }

    public void setServiceGroups(ArrayList<ServiceGroupItemViewModel> serviceGroups) {
        mServiceGroups = serviceGroups;
        // canOrderProducts is recomputed and fired before serviceGroups, and the subclass check
        // already sees the new list through getServiceGroups.
        setCanOrderProducts(getCanOrderProducts());
        firePropertyChanged("serviceGroups", serviceGroups);
    }

    public boolean isCanOrderProducts() {
        return mCanOrderProducts;
    }

    public void setCanOrderProducts(boolean canOrderProducts) {
        mCanOrderProducts = canOrderProducts;
        firePropertyChanged("canOrderProducts", canOrderProducts);
    }

    public PlanApiResponse getCurrentPlan() {
        return mCurrentPlan;
    }

    public void setCurrentPlan(PlanApiResponse currentPlan) {
        mCurrentPlan = currentPlan;
        handleCurrentPlanChanged(currentPlan);
        firePropertyChanged("currentPlan", currentPlan);
    }

    private void handleCurrentPlanChanged(PlanApiResponse currentPlan) {
        // The totals are zeroed and changes cleared before the new groups are set, the one-time
        // total first, as containsChanges listeners read it. The subclass check then starts from a
        // clean state.
        setSelectedTotalOnetimeAmount(new Amount());
        setContainsChanges(false);
        setSelectedTotalMonthlyAmount(new Amount());
        // A null plan sets the groups to null, which leaves the fresh totals set above and
        // containsChanges false.
        if(currentPlan != null){
            setServiceGroups(makeServiceGroupItemViewModels(currentPlan.groups, currentPlan.readOnly));
        }else{
            setServiceGroups(null);
        }
    }

    /**
     * Makes sorted ServiceGroup view models that report selection and change updates to this model.
     * @param serviceGroups The service groups by key.
     * @param isReadOnly Passed on to each view model.
     * @return The view models, or null when serviceGroups is null.
     */
    public ArrayList<ServiceGroupItemViewModel> makeServiceGroupItemViewModels(Map<String, ServiceGroup> serviceGroups, boolean isReadOnly) {
        ArrayList<ServiceGroupItemViewModel> viewModels = null;
        if (serviceGroups != null) {
            viewModels = new ArrayList<ServiceGroupItemViewModel>();
            // The order of the map's entries does not matter, because the list is sorted with
            // ServiceGroupViewModelComparator afterwards; each group's key and the read-only flag
            // go to its view model.
            for (Map.Entry<String, ServiceGroup> group : serviceGroups.entrySet()) {
                ServiceGroupItemViewModel viewModel = new ServiceGroupItemViewModel(group.getKey(), group.getValue(), isReadOnly);
                // The same listener object is added for both properties on every group, so a
                // change in any one group triggers a recount over all groups, not just that one.
                viewModel.addPropertyChangeListener("selectedTotalAmount", selectedTotalAmountAndContainsChangesListener);
                viewModel.addPropertyChangeListener("containsChanges", selectedTotalAmountAndContainsChangesListener);

                viewModels.add(viewModel);
            }

            Collections.sort(viewModels, new ServiceGroupViewModelComparator());
        }

        return viewModels;
    }

    /**
     * Event listener for the productGroup selection changes to update the contains changes.
     * Also updates the selected total amount
     */
    private PropertyChangeListener selectedTotalAmountAndContainsChangesListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            checkProductGroupChanges();
        }
    };

    /**
     * Recomputes everything from scratch rather than applying a delta, so the totals equal the sum
     * over the current groups. canOrderProducts is set twice here: once inside setContainsChanges
     * and again at the end.
     */
    private void checkProductGroupChanges() {
        ArrayList<ServiceGroupItemViewModel> productGroups = getServiceGroups();
        setSelectedTotalMonthlyAmount(getTotalMonthlyAmount(productGroups));
        setSelectedTotalOnetimeAmount(getTotalOnetimeAmount(productGroups));
        setContainsChanges(containsChanges(productGroups));

        setCanOrderProducts(getCanOrderProducts());
    }

    /**
     * Stops at the first group that reports changes; a null or empty list gives false.
     */
    private boolean containsChanges(ArrayList<ServiceGroupItemViewModel> viewModels) {
        if(viewModels != null) {
            for (ServiceGroupItemViewModel viewModel : viewModels) {
                if (viewModel.isContainsChanges()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Groups whose selected monthly amount is null are skipped. Example: groups with monthly
     * amounts of 10 and 5 excluding VAT give a total amountExclVAT of 15, and the including-VAT
     * parts are summed the same way.
     */
    private Amount getTotalMonthlyAmount(@Nullable List<ServiceGroupItemViewModel> viewModels) {
        Amount amount = new Amount();
        if(viewModels != null) {
            for (ServiceGroupItemViewModel groupItemViewModel : viewModels) {
                Amount groupItemViewAmount = groupItemViewModel.getSelectedMonthlyAmount();
                if (groupItemViewAmount != null) {
                    amount.amountExclVAT += groupItemViewAmount.amountExclVAT;
                    amount.amountInclVAT += groupItemViewAmount.amountInclVAT;
                }
            }
        }

        return amount;
    }

    /**
     * Same summation as the monthly total, but over getSelectedOnetimeAmount; a null list still
     * yields a fresh Amount, never null.
     */
    private Amount getTotalOnetimeAmount(@Nullable List<ServiceGroupItemViewModel> viewModels) {
        Amount amount = new Amount();

        if(viewModels != null) {
            for (ServiceGroupItemViewModel groupItemViewModel : viewModels) {
                Amount groupItemViewAmount = groupItemViewModel.getSelectedOnetimeAmount();
                if (groupItemViewAmount != null) {
                    amount.amountExclVAT += groupItemViewAmount.amountExclVAT;
                    amount.amountInclVAT += groupItemViewAmount.amountInclVAT;
                }
            }
        }

        return amount;
    }

    public boolean isContainsChanges() {
        return mContainsChanges;
    }

    public void setContainsChanges(boolean containsChanges) {
        mContainsChanges = containsChanges;
        // canOrderProducts is fired before containsChanges, and a listener of canOrderProducts
        // reads the new change flag.
        setCanOrderProducts(getCanOrderProducts());
        firePropertyChanged("containsChanges", containsChanges);
    }

    public Amount getSelectedTotalMonthlyAmount() {
        return mSelectedTotalMonthlyAmount;
    }

    public void setSelectedTotalMonthlyAmount(Amount selectedTotalMonthlyAmount) {
        mSelectedTotalMonthlyAmount = selectedTotalMonthlyAmount;
        firePropertyChanged("selectedTotalMonthlyAmount", selectedTotalMonthlyAmount);
    }

    public Amount getSelectedTotalOnetimeAmount() {
        return mSelectedTotalOnetimeAmount;
    }

    public void setSelectedTotalOnetimeAmount(Amount selectedTotalOnetimeAmount) {
        mSelectedTotalOnetimeAmount = selectedTotalOnetimeAmount;
        firePropertyChanged("selectedTotalOnetimeAmount", selectedTotalOnetimeAmount);
    }

    /**
     * Called right after the service groups or the change flag are stored, so an implementation
     * reads the new values through the getters here.
     */
    protected abstract boolean getCanOrderProducts();

    /**
     * Null groups give false and an empty list gives true; otherwise the result is true only when
     * every group's isValid is true. The loop visits every group even after finding an invalid
     * one.
     */
    protected boolean isValidateProductGroups() {
        ArrayList<ServiceGroupItemViewModel> viewModels = getServiceGroups();
        boolean isValid = false;
        if(viewModels != null){
            isValid = true;
            for (ServiceGroupItemViewModel viewModel : viewModels) {
               if (!isValid || !viewModel.isValid())
                   isValid = false;
            }
        }

        return isValid;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Error related methods                                                                      //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public Exception getError() {
        return error;
    }

    public void setError(Exception error) {
        this.error = error;
        firePropertyChanged("error", error);
    }

    /**
     * Only drops the stored plan; the groups, totals and flags stay as they are, and no event
     * fires.
     */
    public void clearData() {
        mCurrentPlan = null;
    }
}
