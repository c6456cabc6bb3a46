package com.base.consult.data.card;

import android.database.Cursor;

import com.obravia.android.orm.base.BaseDatabaseManager;
import com.obravia.android.orm.base.BaseRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * The feed cards of every type in one table. Each row is read into the card class that a module
 * registered for its type (setCardTypes); a type no module serves gives an UnknownCard.
 */
public class CardRepository extends BaseRepository<DbCard> {

    private Map<Integer, Class<? extends DbCard>> mCardTypes = new HashMap<>();

    public CardRepository(BaseDatabaseManager manager) {
        super(manager);
    }

    public void setCardTypes(Map<Integer, Class<? extends DbCard>> cardTypes) {
        mCardTypes = cardTypes;
    }

    @Override
    protected DbCard createEntity(Cursor cursor) {
        Class<? extends DbCard> type = mCardTypes.get(cursor.getInt(cursor.getColumnIndex(DbCard.COLUMN_TYPE)));
        if (type == null) {
            return new UnknownCard();
        }
        try {
            return type.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create card " + type.getName(), e);
        }
    }

    /**
     * A stored card of a type that no module in the build serves; the feed leaves it out.
     */
    static class UnknownCard extends DbCard<Object> {
        @Override
        public int getCardLayout() {
            return 0;
        }

        @Override
        public String getCoasterTypeName() {
            return null;
        }
    }
}
