/*
 * Wraps one Product for a list, with a selection flag that starts from the product's selected
 * field and can then be changed by the UI. isSelected fires only when the flag really changes. The
 * model can be written to and rebuilt from a Parcel, and a static helper turns a product list into
 * sorted view models.
 */
package com.base.consult.module.common.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.module.common.api.model.Product;
import com.base.consult.module.common.vm.comparators.ProductItemViewModelComparator;

import java.util.ArrayList;
import java.util.Collections;

public class ProductItemViewModel extends BaseViewModel implements Parcelable {

    private Product mProduct;
    private boolean mIsSelected;

    /**
     * The product must not be null, because setting it reads product.selected.
     */
    public ProductItemViewModel(Product product) {
        setProduct(product);
    }

    public Product getProduct() {
        return mProduct;
    }

    public void setProduct(Product product) {
        mProduct = product;
        handleProductSet(product);
    }

    private void handleProductSet(Product product) {
        // mIsSelected starts false, so a product whose selected field is false fires no isSelected
        // event here; isSelected always fires before product.
        setIsSelected(product.selected);
        firePropertyChanged("product", product);
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setIsSelected(boolean isSelected){
        // Only a real change is stored and fired, so setting the same value twice fires once.
        if(mIsSelected != isSelected){
            mIsSelected = isSelected;
            firePropertyChanged("isSelected", isSelected);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Parcelable implementation                                                                  //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    protected ProductItemViewModel(Parcel in) {
        // Reads fields back in the order writeToParcel wrote them, the product first and then one
        // byte for the flag. This path sets the fields directly and fires no events.
        mProduct = in.readParcelable(Product.class.getClassLoader());
        mIsSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mProduct, flags);
        dest.writeByte((byte) (mIsSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductItemViewModel> CREATOR = new Creator<ProductItemViewModel>() {
        @Override
        public ProductItemViewModel createFromParcel(Parcel in) {
            return new ProductItemViewModel(in);
        }

        @Override
        public ProductItemViewModel[] newArray(int size) {
            return new ProductItemViewModel[size];
        }
    };

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Helper methods to simplify the code using the viewModel                                    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Nullable
    public static ArrayList<ProductItemViewModel> MakeProductListItemViewModels(ArrayList<Product> pProducts) {
        ArrayList<ProductItemViewModel> viewModels = null;
        if (pProducts != null) {
            viewModels = new ArrayList<ProductItemViewModel>();

            // A null list gives null and an empty list gives an empty list. The wrappers are
            // sorted with ProductItemViewModelComparator, so their order need not match the input.
            for (Product product : pProducts) {
                viewModels.add(new ProductItemViewModel(product));
            }

            //sort product items
            Collections.sort(viewModels, new ProductItemViewModelComparator());
        }

        return viewModels;
    }
}
