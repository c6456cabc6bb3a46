package com.base.consult.view;

/**
 * The feed card types. They are the feed list's view types, so they are small and unique.
 */
public class ViewConstants {

    public static final int CARD_CREDIT_CARD_WILL_EXPIRE = 0;
    public static final int CARD_ACTIVATE_PUSH = 1;
    public static final int CARD_APP_UPDATE_AVAILABLE = 2;
    public static final int CARD_BUDGET_ALERT = 3;
    public static final int CARD_MESSAGE_STATUS = 4;
    public static final int CARD_DOWNLOAD_VVM = 5;
    public static final int CARD_SERVICES_CARD_CONFIRMATION = 6;
    public static final int CARD_MIGRATIONS_CARD_CONFIRMATION = 7;

    /**
     * Number of card types, for the feed list's view type count.
     */
    public static final int CARD_TYPE_COUNT = 8;
}
