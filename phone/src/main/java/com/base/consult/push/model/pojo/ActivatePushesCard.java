/*
 * A DbCard subtype for the feed card that offers to switch on push notifications; it fixes the
 * card's view type constant, the layout to inflate and the type name "activatepush".
 */
package com.base.consult.push.model.pojo;

import com.base.consult.R;
import com.base.consult.data.card.DbCard;
import com.base.consult.view.ViewConstants;

public class ActivatePushesCard extends DbCard {
    public ActivatePushesCard() {
        super(ViewConstants.CARD_ACTIVATE_PUSH, "");
    }

    @Override
    public int getCardLayout() {
        return R.layout.push_card_activate;
    }

    @Override
    public String getCoasterTypeName() {
        return "activatepush";
    }
}
