/*
 * Builds the request body for a plan update: the rate plan code plus one flat product list. In
 * that list each product code is tagged EXT, ADD or REM according to which input list it came
 * from, and the list keeps that group order.
 */
package com.base.consult.module.common.api.parsers;

import com.base.consult.module.common.api.model.Product;

import java.util.ArrayList;

public class UpdatePlanMapItem {

    public String ratePlanCode;
    public ArrayList<UpdateProductMapItem> products;

    public UpdatePlanMapItem(String ratePlanCode,
                          ArrayList<Product> existingExtProducts,
                          ArrayList<Product> added,
                          ArrayList<Product> removed) {
        this.ratePlanCode = ratePlanCode;
        this.products = makeProductList(existingExtProducts, added, removed);
    }

    /**
     * Each null list is skipped. For example, one existing product, two added products and a null
     * removed list give three items: the EXT item first, then the two ADD items in list order.
     */
    public ArrayList<UpdateProductMapItem> makeProductList(ArrayList<Product> extantProducts,
                                                           ArrayList<Product> added,
                                                           ArrayList<Product> removed) {
        ArrayList<UpdateProductMapItem> totalProducts = new ArrayList<UpdateProductMapItem>();

        if (extantProducts != null) {
            totalProducts.addAll(makeUpdateProductMapItems(extantProducts, "EXT"));
        }
        if (added != null) {
            totalProducts.addAll(makeUpdateProductMapItems(added, "ADD"));
        }
        if (removed != null) {
            totalProducts.addAll(makeUpdateProductMapItems(removed, "REM"));
        }
        return totalProducts;
    }
    private ArrayList<UpdateProductMapItem> makeUpdateProductMapItems(ArrayList<Product> products, String changeMode) {
        ArrayList<UpdateProductMapItem> productItems = new ArrayList<UpdateProductMapItem>();
        // makeProductList never passes a null list, so this branch is not reached from there.
        if (products == null) {
            productItems = null;
        } else {
            for (Product product : products) {
                // Null entries and entries without info produce no item.
                if (product != null && product.info != null) {
                    productItems.add(new UpdateProductMapItem(product.info.code, changeMode));
                }
            }
        }
        return productItems;
    }
}
