/*
 * Orders product item view models by their product's sequence number, lowest first; both products
 * must be non-null.
 */
package com.base.consult.module.common.vm.comparators;

import com.base.consult.module.common.vm.ProductItemViewModel;

import java.util.Comparator;

public class ProductItemViewModelComparator implements Comparator<ProductItemViewModel> {
    @Override
    public int compare(ProductItemViewModel lhs, ProductItemViewModel rhs) {
        return lhs.getProduct().sequence - rhs.getProduct().sequence;
    }
}
