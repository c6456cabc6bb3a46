/*
 * Feed card for an expiring credit card. The config is stored as a JSON string under the
 * credit-card-will-expire type and also set as the parsed config, and the card names its coaster
 * type and layout.
 */
package com.base.consult.creditcardexpiration;

import android.support.annotation.NonNull;

import com.base.consult.R;
import com.base.consult.data.card.DbCard;
import com.base.consult.utils.GsonParser;
import com.base.consult.view.ViewConstants;

public class CreditCardWillExpireCard extends DbCard<CreditCardWillExpireCardConfig> {
    public CreditCardWillExpireCard() {
    }

    public CreditCardWillExpireCard(@NonNull CreditCardWillExpireCardConfig config) {
        super(ViewConstants.CARD_CREDIT_CARD_WILL_EXPIRE, GsonParser.get().GsonDataToString(config));
        setParseConfig(config);
    }

    @Override
    public String getCoasterTypeName() {
        return "creditcardexpires";
    }

    @Override
    public int getCardLayout() {
        return R.layout.card_credit_will_expire;
    }
}
