/*
 * Builds a feed card for a message status change. It serializes the message id, box and reason
 * into the card payload and also keeps the reason in a field, which decides the coaster type name.
 * One constructor takes an ApiMessage; the other takes an id and a reason and always uses the box
 * "NEW".
 */
package com.base.consult.module.cards;

import android.text.TextUtils;

import com.base.consult.R;
import com.base.consult.data.card.DbCard;
import com.base.consult.module.data.api.ApiMessage;
import com.base.consult.utils.GsonParser;
import com.base.consult.view.ViewConstants;

public class MessageStatusCard extends DbCard<MessageStatusCardData> {

    /**
     * Stays null when the no-argument constructor is used, so getCoasterTypeName then returns
     * "updatedmessage".
     */
    private String mReason = null;

    public MessageStatusCard() {
        super();
    }

    public MessageStatusCard(ApiMessage message) {
        super("",
                "",
                ViewConstants.CARD_MESSAGE_STATUS,
                GsonParser.get()
                        .GsonDataToString(new MessageStatusCardData(message.id, message.messageBox, message.reason)));
        mReason = message.reason;
    }

    public MessageStatusCard(String messageId, String reason) {
        super("",
                "",
                ViewConstants.CARD_MESSAGE_STATUS,
                GsonParser.get()
                        .GsonDataToString(new MessageStatusCardData(messageId, "NEW", reason)));
        mReason = reason;
    }

    @Override
    public int getViewType() {
        return ViewConstants.CARD_MESSAGE_STATUS;
    }

    @Override
    public int getCardLayout() {
        return R.layout.card_message_status;
    }

    @Override
    public String getCoasterTypeName() {
        // TextUtils.equals accepts nulls, so a null reason takes the else branch instead of
        // throwing.
        if (TextUtils.equals("CLOSED", mReason)) {
            return "closedmessage";
        } else {
            return "updatedmessage";
        }
    }
}
