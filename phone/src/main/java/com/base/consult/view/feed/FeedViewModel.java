package com.base.consult.view.feed;

import android.support.annotation.NonNull;

import com.obravia.android.collections.observable.CursorCollection;
import com.obravia.android.orm.query.filter.EqualsFilter;
import com.obravia.android.orm.util.Order;
import com.obravia.android.orm.util.OrderBy;
import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.data.card.CardRepository;
import com.base.consult.data.card.DbCard;
import com.base.consult.data.database.DatabaseManager;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ModuleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cards of the home feed, stored in the database by the modules. A dismissed card stays
 * stored, marked deleted, so that a module can tell it was shown; the feed shows the others.
 * Listeners of KEY_FEED_CHANGED hear every change.
 */
public class FeedViewModel extends BaseViewModel {

    public static final String KEY_FEED_CHANGED = "feedChanged";

    private final ModuleManager mModuleManager;

    public FeedViewModel(ModuleManager moduleManager) {
        mModuleManager = moduleManager;
    }

    /**
     * The repository, reading each card type into the class that an active module serves.
     */
    private CardRepository getRepository() {
        Map<Integer, Class<? extends DbCard>> cardTypes = new HashMap<>();
        for (AbstractModule module : mModuleManager.getModules()) {
            Map<Integer, Class<? extends DbCard>> moduleTypes = module.getSupportedCardTypes();
            if (moduleTypes != null) {
                cardTypes.putAll(moduleTypes);
            }
        }
        CardRepository repository = (CardRepository) DatabaseManager.getInstance().getRepository(DbCard.class);
        repository.setCardTypes(cardTypes);
        return repository;
    }

    /**
     * The cards to show, newest first: not dismissed and of a type a module serves.
     */
    @NonNull
    public List<DbCard> getFeedCards() {
        CardRepository repository = getRepository();
        List<DbCard> cards = new ArrayList<>();
        for (DbCard card : repository.getObjectListFromCursor(repository.cursorFindAll(OrderBy.create(DbCard.COLUMN_ID, Order.DESC)))) {
            if (!card.isDeleted() && card.getCardLayout() != 0) {
                cards.add(card);
            }
        }
        return cards;
    }

    public void addCard(DbCard card) {
        getRepository().insert(card);
        forceRefreshFeed();
    }

    public void addCards(List<? extends DbCard> cards) {
        CardRepository repository = getRepository();
        for (DbCard card : cards) {
            repository.insert(card);
        }
        forceRefreshFeed();
    }

    /**
     * With markDeleted the card stays stored as dismissed; without, it is removed.
     */
    public void deleteCard(DbCard card, boolean markDeleted) {
        if (markDeleted) {
            card.setDeleted(true);
            getRepository().update(card);
            forceRefreshFeed();
        } else {
            forceDeleteCard(card);
        }
    }

    public void forceDeleteCard(DbCard card) {
        getRepository().deleteByFilter(new EqualsFilter(DbCard.COLUMN_ID, card.getId()));
        forceRefreshFeed();
    }

    public void deleteCardsForType(int[] types) {
        CardRepository repository = getRepository();
        for (int type : types) {
            repository.deleteByFilter(new EqualsFilter(DbCard.COLUMN_TYPE, type));
        }
        forceRefreshFeed();
    }

    /**
     * True when a card of the type is stored, dismissed or not.
     */
    public boolean hasVisibleCardsForType(int type) {
        CursorCollection<DbCard> cards = getVisibleCardsForType(type);
        try {
            return cards.size() > 0;
        } finally {
            cards.close();
        }
    }

    /**
     * The stored cards of the type, dismissed ones too (see DbCard.isDeleted). Close it after use.
     */
    public <T extends DbCard> CursorCollection<T> getVisibleCardsForType(int type) {
        CardRepository repository = getRepository();
        return new CursorCollection<>(repository.cursorFindByFilter(new EqualsFilter(DbCard.COLUMN_TYPE, type)), repository);
    }

    /**
     * Removes every card (logout).
     */
    public void clear() {
        getRepository().deleteAll();
        forceRefreshFeed();
    }

    public void forceRefreshFeed() {
        firePropertyChanged(KEY_FEED_CHANGED, null);
    }
}
