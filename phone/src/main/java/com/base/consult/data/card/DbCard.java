/*
 * Each card row keeps its type, which picks the subclass CardRepository builds for it, and its
 * config as a JSON string. getParsedConfig turns that string into the type argument T of the
 * concrete subclass through GsonParser and keeps a non-null result, so later calls reuse it.
 * setParseConfig replaces the parsed value without changing the stored string.
 */
package com.base.consult.data.card;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obravia.android.orm.annotation.Column;
import com.obravia.android.orm.annotation.Entity;
import com.obravia.android.orm.annotation.PrimaryKey;
import com.obravia.android.orm.base.BaseEntity;
import com.base.consult.utils.GsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A card of the home feed, stored in the database: its type, its configuration as JSON (parsed to
 * T on demand) and whether the user dismissed it.
 */
@Entity(repositoryClass = CardRepository.class)
public abstract class DbCard<T> implements BaseEntity {

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TYPE = "type";

    @PrimaryKey(generate = true)
    @Column
    private int id;
    @Column
    private String title;
    @Column
    private String description;
    @Column
    private int type;
    @Column
    private String config;
    @Column
    private boolean deleted;

    /**
     * Not a column: the parsed config lives only in memory and is parsed again for a card freshly
     * read from the table.
     */
    private transient T mParsedConfig;

    public DbCard() {
    }

    public DbCard(int type, String config) {
        this("", "", type, config);
    }

    public DbCard(String title, String description, int type, String config) {
        this.title = title;
        this.description = description;
        this.type = type;
        this.config = config;
    }

    @NonNull
    @Override
    public String getId() {
        return String.valueOf(id);
    }

    /**
     * The layout the feed inflates for this card; its root view binds the card.
     */
    public abstract int getCardLayout();

    /**
     * The card's name in analytics.
     */
    public abstract String getCoasterTypeName();

    public int getViewType() {
        return type;
    }

    @Nullable
    public T getParsedConfig() {
        // A null config leaves the result null, and a parse that yields null is tried again on the
        // next call.
        if (mParsedConfig == null && config != null) {
            // Walks up from the runtime class to the first parameterized superclass: for Foo
            // extends DbCard<Bar> this is DbCard<Bar>, giving Bar; for a SubFoo extends Foo the
            // loop first steps from Foo to DbCard<Bar>.
            Type superclass = getClass().getGenericSuperclass();
            while (!(superclass instanceof ParameterizedType)) {
                superclass = ((Class<?>) superclass).getGenericSuperclass();
            }
            mParsedConfig = GsonParser.get().parseFromJsonString(config, ((ParameterizedType) superclass).getActualTypeArguments()[0]);
        }
        return mParsedConfig;
    }

    public void setParseConfig(T config) {
        mParsedConfig = config;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
