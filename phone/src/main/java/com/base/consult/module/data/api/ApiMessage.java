/*
 * Models one message with its reason, box, body, dates, attachments and interactions. It can be
 * built from a stored DbMessage, and it offers a key made from id and box, a feed filter based on
 * the box, and a plain-text body.
 */
package com.base.consult.module.data.api;

import android.text.Html;

import com.base.consult.data.Annotation.Required;
import com.base.consult.data.api.ApiResponse;
import com.base.consult.module.model.DbMessage;

import java.util.List;

public class ApiMessage extends ApiResponse {
    @Required
    public String id, reason, modificationDate, messageBox, body;
    /**
     * The false initializer runs before any constructor body, so messages built from a DbMessage
     * start with allowNewInteraction false.
     */
    public Boolean hasAttachment, allowNewInteraction = false;
    public String creationDate, direction;
    public List<ApiAttachment> attachments;
    public List<ApiInteraction> interactions;

    /**
     * Copies six fields from the stored message; creationDate, direction, attachments and
     * interactions stay null.
     */
    public ApiMessage(DbMessage dbMessage) {
        id = dbMessage.getMessageId();
        reason = dbMessage.getReason();
        modificationDate = dbMessage.getModificationDate();
        messageBox = dbMessage.getMessageBox();
        body = dbMessage.getBody();
        hasAttachment = dbMessage.getHasAttachement();
    }


    @Override
    public boolean validate() {
        return true;
    }

    /**
     * Concatenates id and box, so id 42 in box OPEN gives 42OPEN; a null box appends the text
     * null.
     */
    public String getUniqueId() {
        return id + messageBox;
    }

    /**
     * Calling equals on the constants keeps a null box from throwing. A box of CLOSED gives true,
     * while NEW or OPEN give false.
     */
    public boolean showInFeed() {
        return messageBox == null || (!"OPEN".equals(messageBox) && !"NEW".equals(messageBox));
    }

    /**
     * Collapses newline pairs in one pass, the same way ApiInteraction does.
     */
    public String getBodyStripped() {
        return Html.fromHtml(body).toString().replace("\n\n", "\n");
    }
}
