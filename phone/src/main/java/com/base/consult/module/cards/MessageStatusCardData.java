/*
 * Carries the message id, box and reason that are serialized as a message status card's payload;
 * with the no-argument constructor every field stays an empty string.
 */
package com.base.consult.module.cards;

public class MessageStatusCardData {

    public String messageId = "";
    public String messageBox = "";
    public String reason = "";

    public MessageStatusCardData() {
    }

    public MessageStatusCardData(String messageId, String messageBox, String reason) {
        this.messageId = messageId;
        this.messageBox = messageBox;
        this.reason = reason;
    }
}
