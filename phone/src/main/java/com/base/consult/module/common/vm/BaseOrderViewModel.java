/*
 * Holds the state of an order being placed: the contact email, the chosen products split into
 * lists to add, remove and keep, their monthly and one-time totals, an error and whether the user
 * can continue. Setting the service groups rebuilds every product list and total in one pass. Each
 * product item's current selection is compared with the product's stored selected flag, and each
 * result is published through its own setter. The canContinue flag is derived from the busy state
 * and edit mode and is recomputed whenever either changes. Subclasses supply confirmOrder.
 */
package com.base.consult.module.common.vm;

import android.util.Patterns;

import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.data.user.User;
import com.base.consult.module.common.api.model.Amount;
import com.base.consult.module.common.api.model.Cost;
import com.base.consult.module.common.api.model.Product;
import com.base.consult.user.UserViewModel;

import java.util.ArrayList;

public abstract class BaseOrderViewModel extends BaseViewModel {

    /**
     * Source of the current user, which initializeViewModel reads to prefill the email address.
     */
    protected UserViewModel mUserViewModel;

    private String mEmailAddress;
    private Amount mTotalMonthlyAmount;
    private Amount mTotalOneTimeAmount;

    private Exception mError;
    private boolean canContinue;
    private boolean mIsEditMode;

    private ArrayList<Product> mExistingProducts;
    private ArrayList<Product> mProductsToAdd;
    private ArrayList<Product> mProductsToRemove;
    private ArrayList<ServiceGroupItemViewModel> mServiceGroups;

    public BaseOrderViewModel(UserViewModel userViewModel) {
        mUserViewModel = userViewModel;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;
        firePropertyChanged("emailAddress", emailAddress);
    }

    /**
     * A null address gives false; otherwise the whole string must match Android's EMAIL_ADDRESS
     * pattern, not just contain an address.
     */
    public boolean isValidEmailAddress(){
        final String userEmailAddress = getEmailAddress();
        return userEmailAddress != null && Patterns.EMAIL_ADDRESS.matcher(userEmailAddress).matches();
    }

    public ArrayList<ServiceGroupItemViewModel> getServiceGroups() {
        return mServiceGroups;
    }

    public void setServiceGroups(ArrayList<ServiceGroupItemViewModel> serviceGroups) {
        mServiceGroups = serviceGroups;
        // The derived lists and totals are updated before serviceGroups is fired, so a listener on
        // serviceGroups already reads the new lists and totals.
        handleServiceGroupsChanged(serviceGroups);
        firePropertyChanged("serviceGroups", serviceGroups);
    }

    /**
     * Each product lands in at most one list. Selected now but not stored goes to add, stored but
     * deselected goes to remove, selected and stored goes to existing, and a product that is
     * neither selected nor stored is ignored.
     */
    private void handleServiceGroupsChanged(ArrayList<ServiceGroupItemViewModel> serviceGroups) {
        ArrayList<Product> productsToAdd = null;
        ArrayList<Product> productsToRemove = null;
        ArrayList<Product> existingProducts = null;

        Amount totalMonthlyAmount = null;
        Amount totalOneTimeAmount = null;

        // Null service groups leave all three lists and both totals null rather than empty or
        // zero.
        if(serviceGroups != null) {

            productsToAdd = new ArrayList<>();
            productsToRemove = new ArrayList<>();
            existingProducts = new ArrayList<>();
            totalMonthlyAmount = new Amount();
            totalOneTimeAmount = new Amount();

            for (ServiceGroupItemViewModel serviceGroupItemViewModel : serviceGroups) {
                ArrayList<ProductItemViewModel> productItems = serviceGroupItemViewModel.getProducts();

                if(productItems != null) {
                    for (ProductItemViewModel productItem : productItems) {
                        final Product productModel = productItem.getProduct();
                        // Example: a new product costing monthly 5 and one-time 20, plus an
                        // existing product costing monthly 10, gives a monthly total of 15 and a
                        // one-time total of 20. The existing product's one-time part is not
                        // counted, and removed products add nothing to either total.
                        if(productItem.isSelected() && !productModel.selected) {
                            /* Bundle item is selected and local table doesn't know. Add product */
                            AddAmount(totalMonthlyAmount, totalOneTimeAmount, productModel.cost);
                            productsToAdd.add(productModel);
                        } else if (!productItem.isSelected() && productModel.selected) {
                            /* Bundle item is not selected, but local table does know. Remove product */
                            productsToRemove.add(productModel);
                        } else if (productModel.selected) {
                            /* Bundle item is selected and already exists. */
                            AddAmount(totalMonthlyAmount, null ,productModel.cost);
                            existingProducts.add(productModel);
                        }
                    }
                }
            }
        }

        // Each setter fires its own event in this order, so a listener on productsToAdd runs while
        // the other lists and totals still hold their previous values.
        setProductsToAdd(productsToAdd);
        setProductsToRemove(productsToRemove);
        setExistingProducts(existingProducts);
        setTotalMonthlyAmount(totalMonthlyAmount);
        setTotalOneTimeAmount(totalOneTimeAmount);
    }

    /**
     * Adds a cost's monthly and one-time parts into the running totals in place. A null cost adds
     * nothing. Passing null for the one-time total skips that part, which is how existing products
     * count only toward the monthly total. The monthly total must not be null when the cost has a
     * monthly amount.
     */
    private void AddAmount(Amount totalMonthlyAmount, Amount totalOneTimeAmount, Cost cost) {
        if(cost != null) {
            if(cost.monthlyAmount != null) {
                totalMonthlyAmount.amountExclVAT += cost.monthlyAmount.amountExclVAT;
                totalMonthlyAmount.amountInclVAT += cost.monthlyAmount.amountInclVAT;
            }
            if(cost.oneTimeAmount != null && totalOneTimeAmount != null) {
                totalOneTimeAmount.amountExclVAT += cost.oneTimeAmount.amountExclVAT;
                totalOneTimeAmount.amountInclVAT += cost.oneTimeAmount.amountInclVAT;
            }
        }
    }

    /**
     * Prefills the email from the current user and fires emailAddress; with no user the address
     * keeps its earlier value.
     */
    public void initializeViewModel(){
        User user = mUserViewModel.getUser();
        if(user != null){
            setEmailAddress(user.getEmailAddress());
        }
    }

    public abstract void confirmOrder();

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Error related methods                                                                      //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public Exception getError() {
        return mError;
    }

    public void setError(Exception error) {
        mError = error;
        firePropertyChanged("error", error);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Get information from selected bundle items.                                                //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public ArrayList<Product> getProductsToAdd() {
        return mProductsToAdd;
    }

    public void setProductsToAdd(ArrayList<Product> productsToAdd) {
        mProductsToAdd = productsToAdd;
        firePropertyChanged("productsToAdd", productsToAdd);
    }

    public ArrayList<Product> getProductsToRemove() {
        return mProductsToRemove;
    }

    public void setProductsToRemove(ArrayList<Product> productsToRemove) {
        mProductsToRemove = productsToRemove;
        firePropertyChanged("productsToRemove", productsToRemove);
    }

    public ArrayList<Product> getExistingProducts() {
        return mExistingProducts;
    }

    public void setExistingProducts(ArrayList<Product> existingProducts) {
        mExistingProducts = existingProducts;
        firePropertyChanged("existingProducts", existingProducts);
    }

    public Amount getTotalMonthlyAmount() {
        return mTotalMonthlyAmount;
    }

    public void setTotalMonthlyAmount(Amount totalMonthlyAmount) {
        mTotalMonthlyAmount = totalMonthlyAmount;
        firePropertyChanged("totalMonthlyAmount", totalMonthlyAmount);
    }

    @Override
    public void setIsBusy(boolean value) {
        super.setIsBusy(value);
        setCanContinue(getCanContinue());
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // canContinue properties                                                                     //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Returns the current value of the "canContinue" property.
     */
    public boolean isCanContinue() {
        return canContinue;
    }

    /**
     * Sets the "canContinue" property and notifies listeners.
     * @param value The new "canContinue" value.
     */
    public void setCanContinue(boolean value) {
        canContinue = value;
        firePropertyChanged("canContinue", canContinue);
    }

    /**
     * Computes the "canContinue" value: true when the model is neither busy nor in edit mode.
     */
    private boolean getCanContinue() {
        return !isBusy() && !isEditMode();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // IsEditMode properties                                                                      //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public boolean isEditMode() {
        return mIsEditMode;
    }

    /**
     * canContinue is recomputed and fired before isEditMode, and listeners of canContinue already
     * see the new mode in mIsEditMode.
     */
    public void setIsEditMode(boolean value) {
        mIsEditMode = value;
        setCanContinue(getCanContinue());
        firePropertyChanged("isEditMode", value);
    }

    public Amount getTotalOneTimeAmount() {
        return mTotalOneTimeAmount;
    }

    public void setTotalOneTimeAmount(Amount totalOneTimeAmount) {
        mTotalOneTimeAmount = totalOneTimeAmount;
        firePropertyChanged("totalOneTimeAmount", totalOneTimeAmount);
    }
}
