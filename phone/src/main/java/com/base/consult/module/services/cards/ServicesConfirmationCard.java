package com.base.consult.module.services.cards;

import com.base.consult.R;
import com.base.consult.data.card.DbCard;
import com.base.consult.module.common.cards.ConfirmationCardData;
import com.base.consult.utils.GsonParser;
import com.base.consult.view.ViewConstants;

import org.jetbrains.annotations.Nullable;

/**
 * The services confirmation card.
 */
public class ServicesConfirmationCard extends DbCard<ConfirmationCardData> {

    /**
     * Creates a new {@link ServicesConfirmationCard}.
     */
    public ServicesConfirmationCard() {}

    /**
     * Creates a new {@link ServicesConfirmationCard} with the provided configuration data.
     * @param config The configuration data for the card.
     */
    public ServicesConfirmationCard(final ConfirmationCardData config) {
        // The config goes to the base class as a Gson string and is then also set as the parsed
        // object, so both forms describe the same data.
        super("", "", ViewConstants.CARD_SERVICES_CARD_CONFIRMATION, GsonParser
                .get()
                .GsonDataToString(config));
        setParseConfig(config);
    }

    /**
     * Gets the layout id to use for the card view.
     * @return The layout id.
     */
    @Override public int getCardLayout() {
        return R.layout.card_services_confirmation;
    }

    /**
     * Gets the view type defined in the {@link ViewConstants}.
     * @return The view type.
     */
    @Override public int getViewType() {
        // Returns the same constant given to the constructor, so the view type and the stored card
        // type match.
        return ViewConstants.CARD_SERVICES_CARD_CONFIRMATION;
    }

    /**
     * Returns the configuration data of the {@link ServicesConfirmationCard}.
     * @return The configuration data.
     */
    public @Nullable ConfirmationCardData getmMetaData() {
        // Nullable, so callers must handle a card that has no parsed config.
        return getParsedConfig();
    }

    /**
     * Returns the coastertype name for the card.
     * @return The coastertype name.
     */
    @Override public String getCoasterTypeName() {
        return "services/confirmation";
    }
}
