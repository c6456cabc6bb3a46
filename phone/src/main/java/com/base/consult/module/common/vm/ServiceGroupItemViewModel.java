/*
 * Wraps one service group for data binding: the group's products are sorted and turned into item
 * view models, and selecting or deselecting an item enforces the group's single-choice and
 * required-option rules. After each selection change, checkChanges compares every item's current
 * selection with its product's selected flag, sums the cost difference into monthly and one-time
 * totals and updates the valid and changed flags. Each setter stores its field and then calls
 * firePropertyChanged, and setting the group cascades into setProducts, which may auto-select the
 * first item. The state is Parcelable, and the Parcel path restores fields directly without firing
 * events.
 */
package com.base.consult.module.common.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.module.common.api.model.Amount;
import com.base.consult.module.common.api.model.Product;
import com.base.consult.module.common.api.model.ServiceGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ServiceGroupItemViewModel extends BaseViewModel implements Parcelable {

    private String mProductGroupId;
    private ServiceGroup mServiceGroup;
    /**
     * Items in the sorted order of the group's products; null when the group or its product array
     * is null.
     */
    private ArrayList<ProductItemViewModel> mProducts;

    private boolean mIsReadOnly;

    /**
     * Net monthly cost change of the selection compared with each product's selected flag;
     * replaced with a new Amount on each checkChanges run.
     */
    private Amount mSelectedMonthlyAmount;
    private Amount mSelectedOnetimeAmount;

    /**
     * True when at least one item's selection differs from its product's selected flag.
     */
    private boolean mContainsChanges;
    private boolean mIsValid;

    /**
     * mIsReadOnly is set first and the group last, because setting the group triggers product
     * creation, auto-selection and validation.
     */
    public ServiceGroupItemViewModel(String productGroupId, ServiceGroup serviceGroup, boolean isReadOnly) {
        mIsReadOnly = isReadOnly;

        setProductGroupId(productGroupId);
        setServiceGroup(serviceGroup);
    }

    public String getProductGroupId() {
        return mProductGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        mProductGroupId = productGroupId;

        firePropertyChanged("productGroupId", productGroupId);
    }

    public ServiceGroup getServiceGroup() {
        return mServiceGroup;
    }

    public void setServiceGroup(ServiceGroup serviceGroup) {
        // Assigned before the handler runs, since the handler and the auto-selection it may
        // trigger read getServiceGroup().
        mServiceGroup = serviceGroup;

        handleServiceGroupChanged(serviceGroup);

        firePropertyChanged("serviceGroup", serviceGroup);
    }

    public ArrayList<ProductItemViewModel> getProducts() {
        return mProducts;
    }

    public void setProducts(ArrayList<ProductItemViewModel> products) {
        // Assigned before handleProductsChanged, because an auto-selection iterates getProducts()
        // to deselect the other items.
        mProducts = products;

        handleProductsChanged(products);

        firePropertyChanged("products", products);
    }

    public Amount getSelectedMonthlyAmount() {
        return mSelectedMonthlyAmount;
    }

    public void setSelectedMonthlyAmount(Amount selectedMonthlyAmount) {
        mSelectedMonthlyAmount = selectedMonthlyAmount;

        firePropertyChanged("selectedMonthlyAmount", selectedMonthlyAmount);
    }

    public Amount getSelectedOnetimeAmount() {
        return mSelectedOnetimeAmount;
    }

    public void setSelectedOnetimeAmount(Amount selectedOnetimeAmount) {
        mSelectedOnetimeAmount = selectedOnetimeAmount;

        firePropertyChanged("selectedOnetimeAmount", selectedOnetimeAmount);
    }

    public boolean isContainsChanges() {
        return mContainsChanges;
    }

    public void setContainsChanges(boolean containsChanges) {
        mContainsChanges = containsChanges;

        firePropertyChanged("containsChanges", containsChanges);
    }

    public boolean isValid() {
        return mIsValid;
    }

    public void setIsValid(boolean isValid) {
        mIsValid = isValid;

        firePropertyChanged("isValid", isValid);
    }

    /**
     * Requires a non-null service group. In a single-choice group an item ends up selected only
     * when it is the very same instance as the argument, so all others are cleared; in a
     * multiple-choice group only the argument is marked and the rest keep their state. A null
     * argument does nothing.
     */
    public void selectProduct(ProductItemViewModel selectedProductItem) {
        if (selectedProductItem != null) {
            if (!getServiceGroup().multipleOptionsAllowed) {
                // deselect previous ones
                if (getProducts() != null) {
                    for (ProductItemViewModel productItem : getProducts()) {
                        productItem.setIsSelected(productItem == selectedProductItem);
                    }
                }
            } else {
                selectedProductItem.setIsSelected(true);
            }

            // Fires with a null value, so listeners learn only that some item's selection changed.
            firePropertyChanged("isSelected", null);

            checkChanges();
        }
    }

    public void unselectProduct(ProductItemViewModel productItemViewModel) {
        if (productItemViewModel != null) {
            // In a required group the item stays selected if it is the only selected one: with
            // items A (selected) and B (unselected), unselecting A finds no other selection and
            // sets A back to true.
            if (getServiceGroup().optionRequired) {
                productItemViewModel.setIsSelected(!hasSelectedProducts(getProducts(), productItemViewModel));
            } else {
                productItemViewModel.setIsSelected(false);
            }

            checkChanges();
        }
    }

    /**
     * Rebuilds the totals from fresh Amount objects on each call, so the result depends only on
     * the current selections and not on earlier calls.
     */
    private void checkChanges() {
        Amount totalMonthlyCost = new Amount();
        Amount totalOnetimeCost = new Amount();

        boolean containsChanges = false;

        // check if any changes are made
        Iterable<ProductItemViewModel> productItemViewModels = getProducts();
        if (productItemViewModels != null) {
            for (ProductItemViewModel productItem : productItemViewModels) {
                // Only items whose selection differs from the product's flag count: selecting a
                // product flagged unselected with a monthly amount of 10 adds 10, and deselecting
                // one flagged selected with a monthly amount of 4 subtracts 4, a net change of +6.
                if (productItem.isSelected() != productItem.getProduct().selected) {

                    // monthly amount of the changed product, if any
                    Amount amount = (productItem.getProduct().cost != null) ? productItem.getProduct().cost.monthlyAmount : null;
                    if (amount != null) {
                        if (productItem.isSelected()) {
                            totalMonthlyCost.amountInclVAT += amount.amountInclVAT;
                            totalMonthlyCost.amountExclVAT += amount.amountExclVAT;
                        } else {
                            totalMonthlyCost.amountInclVAT -= amount.amountInclVAT;
                            totalMonthlyCost.amountExclVAT -= amount.amountExclVAT;
                        }
                    }

                    // check if a product is selected with onetime costs
                    amount = (productItem.getProduct().cost != null) ? productItem.getProduct().cost.oneTimeAmount : null;
                    if (amount != null) {
                        if (productItem.isSelected()) {
                            totalOnetimeCost.amountInclVAT += amount.amountInclVAT;
                            totalOnetimeCost.amountExclVAT += amount.amountExclVAT;
                        } else {
                            totalOnetimeCost.amountInclVAT -= amount.amountInclVAT;
                            totalOnetimeCost.amountExclVAT -= amount.amountExclVAT;
                        }
                    }

                    containsChanges = true;
                }
            }
        }

        setIsValid(isValidProducts());
        setSelectedMonthlyAmount(totalMonthlyCost);
        setSelectedOnetimeAmount(totalOnetimeCost);
        setContainsChanges(containsChanges);
    }

    private boolean isValidProducts() {
        // Valid when there is no group, when the group requires no option, or when at least one
        // product is selected.
        return getServiceGroup() == null || !getServiceGroup().optionRequired || hasSelectedProducts(getProducts(), null);
    }

    /**
     * Returns true at the first selected item other than ignoreProduct, compared by reference;
     * with a null ignoreProduct any selected item counts, and a null list gives false.
     */
    private boolean hasSelectedProducts(Iterable<ProductItemViewModel> productItems, ProductItemViewModel ignoreProduct) {
        if (productItems != null) {
            for (ProductItemViewModel productItemViewModel : productItems) {
                if (productItemViewModel.isSelected()) {
                    if (ignoreProduct == null || ignoreProduct != productItemViewModel) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private void handleServiceGroupChanged(ServiceGroup serviceGroup) {
        if (serviceGroup != null && serviceGroup.products != null) {
            // Copies the array into a new list so the sort, which uses Product's natural ordering,
            // does not reorder the group's own array.
            ArrayList<Product> products = new ArrayList<>(Arrays.asList(serviceGroup.products));
            Collections.sort(products);

            setProducts(ProductItemViewModel.MakeProductListItemViewModels(products));
        } else {
            setProducts(null);
        }

        // Recomputes validity after any auto-selection, and also covers the null-products path
        // where checkChanges never ran.
        setIsValid(isValidProducts());
    }

    private void handleProductsChanged(ArrayList<ProductItemViewModel> productItems) {
        if (productItems != null && productItems.size() > 0) {
            // Reads the group directly, so a service group must already be set; an auto-selection
            // happens only for a required group with nothing selected.
            if (getServiceGroup().optionRequired) {
                if (!isValidProducts()) {
                    selectProduct(productItems.get(0));
                }
            }
        }
    }

    public boolean isReadOnly() {
        return mIsReadOnly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field; booleans go out as single bytes of 1 or 0.
        dest.writeString(mProductGroupId);
        dest.writeParcelable(mServiceGroup, flags);
        dest.writeTypedList(mProducts);
        dest.writeParcelable(mSelectedMonthlyAmount, flags);
        dest.writeParcelable(mSelectedOnetimeAmount, flags);
        dest.writeByte((byte) (mContainsChanges ? 1 : 0));
        dest.writeByte((byte) (mIsValid ? 1 : 0));
        dest.writeByte((byte) (mIsReadOnly ? 1 : 0));
    }

    /**
     * Assigns fields directly instead of through the setters, so restoring fires no property
     * events and runs no sorting, auto-selection or validation.
     */
    protected ServiceGroupItemViewModel(Parcel in) {
        mProductGroupId = in.readString();
        mServiceGroup = in.readParcelable(ServiceGroup.class.getClassLoader());
        mProducts = in.createTypedArrayList(ProductItemViewModel.CREATOR);
        mSelectedMonthlyAmount = in.readParcelable(Amount.class.getClassLoader());
        mSelectedOnetimeAmount = in.readParcelable(Amount.class.getClassLoader());
        mContainsChanges = in.readByte() != 0;
        mIsValid = in.readByte() != 0;
        mIsReadOnly = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract to rebuild instances from a Parcel and to create typed
     * arrays.
     */
    public static final Parcelable.Creator<ServiceGroupItemViewModel> CREATOR = new Parcelable.Creator<ServiceGroupItemViewModel>() {
        @Override
        public ServiceGroupItemViewModel createFromParcel(Parcel source) {
            return new ServiceGroupItemViewModel(source);
        }

        @Override
        public ServiceGroupItemViewModel[] newArray(int size) {
            return new ServiceGroupItemViewModel[size];
        }
    };
}
