package com.base.consult.module.models;

import com.base.consult.R;
import com.base.consult.data.card.DbCard;
import com.base.consult.view.ViewConstants;

/**
 * Card promoting the installation of the VVM.
 */
public class DownloadVvmCard extends DbCard {
    /**
     * Fixed name that getCoasterTypeName reports for every instance of this card.
     */
    private static final String COASTER_TYPE = "vvmpromocoaster";

    /**
     * Creates a new {@link DownloadVvmCard}.
     */
    public DownloadVvmCard() {
        // Passes the CARD_DOWNLOAD_VVM view type with an empty second argument.
        super(ViewConstants.CARD_DOWNLOAD_VVM, "");
    }

    /**
     * Gets the layout id of the view for the {@link DownloadVvmCard}.
     * @return The layout id.
     */
    @Override public int getCardLayout() {
        return R.layout.vvm_card_install;
    }

    /**
     * Returns the coastertype name for the {@link DownloadVvmCard}.
     * @return The coastertype name.
     */
    @Override public String getCoasterTypeName() {
        return COASTER_TYPE;
    }
}
