/*
 * Forms the request body for a migration. It holds the chosen offer code, an email address and the
 * selected products, which the constructor reduces from Product objects to their info codes.
 */
package com.base.consult.module.common.api.parsers;

import com.base.consult.module.common.api.model.Product;

import java.util.ArrayList;

public class MigrateMapItem {

    public String offerCode;
    public String emailAddress;
    public ArrayList<String> products;

    public MigrateMapItem(String offerCode,
                          ArrayList<Product> products,
                          String emailAddress) {
        this.offerCode = offerCode;
        this.emailAddress = emailAddress;
        this.products = makeProductList(products);
    }

    public ArrayList<String> makeProductList(ArrayList<Product> products) {
        ArrayList<String> productsToAdd = new ArrayList<String>();
        // A null list yields an empty list. Null products and products without info are skipped,
        // so two products with one missing info give a single code.
        if (products != null) {
            for (Product product : products) {
                if (product != null && product.info != null) {
                    productsToAdd.add(product.info.code);
                }
            }
        }
        return productsToAdd;
    }
}
