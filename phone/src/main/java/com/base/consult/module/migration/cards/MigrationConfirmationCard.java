/*
 * Describes the migration confirmation card as a DbCard over ConfirmationCardData. The constructor
 * hands the base class both the payload serialized by GsonParser and the payload object itself.
 * The overrides tie the card to its layout, its view-type constant and its type name.
 */
package com.base.consult.module.migration.cards;

import com.base.consult.R;
import com.base.consult.data.card.DbCard;
import com.base.consult.module.common.cards.ConfirmationCardData;
import com.base.consult.utils.GsonParser;
import com.base.consult.view.ViewConstants;

import org.jetbrains.annotations.Nullable;

public class MigrationConfirmationCard extends DbCard<ConfirmationCardData> {

    public MigrationConfirmationCard() {
        super();
    }

    public MigrationConfirmationCard(ConfirmationCardData config) {
        // The view type passed here is the same constant that getViewType returns.
        super("", "",
                ViewConstants.CARD_MIGRATIONS_CARD_CONFIRMATION,
                GsonParser.get().GsonDataToString(config));
        setParseConfig(config);
    }

    @Override
    public int getCardLayout() {
        return R.layout.card_migrations_confirmation;
    }

    @Override
    public int getViewType() {
        return ViewConstants.CARD_MIGRATIONS_CARD_CONFIRMATION;
    }

    @Nullable
    public ConfirmationCardData getmMetaData() {
        return getParsedConfig();
    }

    @Override
    public String getCoasterTypeName() {
        return "migration/confirmation";
    }
}
