/*
 * Holds one message as a database row: the ApiMessage constructor copies the API fields into
 * columns, and the accessors read and write them. The generated integer id is the primary key,
 * which getId returns as text. getUniqueIdentifier and getMessageId both return the messageId
 * taken from the API. A null ApiMessage leaves every column at its default and only writes a log
 * entry.
 */
package com.base.consult.module.model;

import android.support.annotation.NonNull;

import com.obravia.android.orm.annotation.Column;
import com.obravia.android.orm.annotation.Entity;
import com.obravia.android.orm.annotation.PrimaryKey;
import com.obravia.android.orm.base.BaseEntity;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.base.consult.module.data.MyMessagesRepo;
import com.base.consult.module.data.api.ApiMessage;

/**
 * The message entity to store messages in the database.
 */
@Entity(repositoryClass = MyMessagesRepo.class)
public class DbMessage implements BaseEntity {

    public static final String COLUMN_MESSAGE_ID = "messageId";
    //region members
    public static final String TAG = "base_message_model";

    /**
     * Defaults to 0 on a new object; generate = true lets the storage layer assign the value.
     */
    @PrimaryKey(generate = true)
    @Column
    private int id;
    @Column
    private String messageId;
    @Column
    private String reason;
    @Column
    private String modificationDate;
    @Column
    private String messageBox;
    @Column
    private String body;
    /**
     * Boxed, so it can be null, for example on an object built with the no-argument constructor or
     * from a null message; callers must check for null before unboxing.
     */
    @Column
    private Boolean hasAttachement;

    //endregion
    //region constructors
    public DbMessage() {

    }
    /**
     * The API's id becomes messageId, not the primary key, which stays for the database to assign.
     */
    public DbMessage(final ApiMessage apimessage) {
        if (apimessage != null) {
            this.messageId = apimessage.id;
            this.reason = apimessage.reason;
            this.modificationDate = apimessage.modificationDate;
            this.messageBox = apimessage.messageBox;
            this.body = apimessage.body;
            this.hasAttachement = apimessage.hasAttachment;

        } else {

            // With null input the object is still created with no column filled, so every getter
            // except getId returns null.
            ServiceProvider
                    .get(LoggingService.class)
                    .log(TAG, "Parsing api invoice to db message, api message is null...");

        }
    }
    //endregion

    //region public & protected methods
    public String getUniqueIdentifier() {
        // Same value as getMessageId, the API id rather than the database key.
        return messageId;
    }
    //endregion


    @Override public @NonNull String getId() {
        // Turns the numeric key into text, for example id 7 gives "7"; an object not yet given a
        // key returns "0".
        return String.valueOf(id);
    }

    //region setters (& getters)
    public String getMessageId() {
        return messageId;
    }
    public void setMessageId(final String msgid) {
        this.messageId = msgid;
    }

    public String getReason() {
        return reason;
    }
    public void setReason(final String reason) {
        this.reason = reason;
    }

    public String getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(final String modificationDate) {
        this.modificationDate = modificationDate;
    }

    public String getMessageBox() {
        return messageBox;
    }

    public void setMessageBox(final String messageBox) {
        this.messageBox = messageBox;
    }

    public String getBody() {
        return body;
    }

    public void setBody(final String body) {
        this.body = body;
    }

    public Boolean getHasAttachement() {
        return hasAttachement;
    }

    public void setHasAttachement(final Boolean hasAttachement) {
        this.hasAttachement = hasAttachement;
    }

    //endregion
}
