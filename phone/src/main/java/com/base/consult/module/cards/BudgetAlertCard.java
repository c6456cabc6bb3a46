/*
 * Defines the budget alert feed card. Its payload is an empty BudgetAlertCardData serialized to a
 * string, and both leading constructor strings are empty, while the view type, layout and coaster
 * type name it reports are constants.
 */
package com.base.consult.module.cards;

import com.base.consult.R;
import com.base.consult.data.card.DbCard;
import com.base.consult.utils.GsonParser;
import com.base.consult.view.ViewConstants;

public class BudgetAlertCard extends DbCard<BudgetAlertCardData> {

    public BudgetAlertCard() {
        super("",
                "",
                ViewConstants.CARD_BUDGET_ALERT,
                GsonParser.get().GsonDataToString(new BudgetAlertCardData()));
    }

    @Override
    public int getViewType() {
        return ViewConstants.CARD_BUDGET_ALERT;
    }

    @Override
    public int getCardLayout() {
        return R.layout.card_budget_alert_feed;
    }

    @Override
    public String getCoasterTypeName() {
        return "budgetalert";
    }
}
