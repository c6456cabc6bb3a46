/*
 * Holds one public, mutable order number string, set at construction.
 */
package com.base.consult.module.common.cards;

public class ConfirmationCardData {

    public String orderNumber;

    public ConfirmationCardData(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
