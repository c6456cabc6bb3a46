/*
 * Has no fields and serves as the empty payload serialized into a budget alert card.
 */
package com.base.consult.module.cards;

public class BudgetAlertCardData {

    public BudgetAlertCardData() {
    }
}
