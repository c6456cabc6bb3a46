package com.base.consult.view.cards.appupdate;

import com.base.consult.R;
import com.base.consult.data.card.DbCard;
import com.base.consult.view.ViewConstants;

/**
 * Feed card telling that the store has a newer version of the app (AppUpdateViewmodel).
 */
public class AppUpdateCard extends DbCard {

    public AppUpdateCard() {
        super(ViewConstants.CARD_APP_UPDATE_AVAILABLE, "");
    }

    @Override
    public int getCardLayout() {
        return R.layout.card_app_update;
    }

    @Override
    public String getCoasterTypeName() {
        return "appupdate";
    }
}
