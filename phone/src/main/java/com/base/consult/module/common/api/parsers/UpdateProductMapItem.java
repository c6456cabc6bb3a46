/*
 * Pairs a product code with its change mode as one entry of a plan update request's product list.
 */
package com.base.consult.module.common.api.parsers;

public class UpdateProductMapItem {

    public String code;
    public String pendingChange;

    public UpdateProductMapItem(String code, String pendingChangeStatus) {
        this.code = code;
        this.pendingChange = pendingChangeStatus;
    }
}
