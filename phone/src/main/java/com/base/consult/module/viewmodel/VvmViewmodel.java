package com.base.consult.module.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obravia.android.core.util.ApplicationUtil;
import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.BuildConfig;
import com.base.consult.R;
import com.base.consult.module.models.DownloadVvmCard;
import com.base.consult.utils.AppPreferenceManager;
import com.base.consult.view.ViewConstants;
import com.base.consult.view.feed.FeedViewModel;

/**
 * Adds a DownloadVvmCard to the feed while the vvm package is not installed. State is kept in
 * preferences.
 */
public class VvmViewmodel extends BaseViewModel {

    /**
     * Last used version of the application, used to be able to add a card once for every new version
     */
    private static final String KEY_PREF_VVM_APP_VERSION = "vvm_app_version";
    /**
     * Key uses to increment with every card shown
     */
    private static final String KEY_PREF_VVM_TIMES_SHOWN = "vvm_times_shown";
    /**
     * Will keep track of the last date the DownloadCard was added to the feed
     */
    private static final String KEY_PREF_VVM_CARD_SHOWN_LAST_DATE = "vvm_card_last_shown";
    /**
     * The time between 2 card adds in milliseconds
     */
    private static final int MIN_TIMES_BETWEEN_CARD_ADD_MS = 1000 * 60 * 60 * 24;//every 24 hours
    /**
     * Maximum number of times the DownloadCard is added to the feed
     */
    private static final int MAX_SHOW_CARD = 3;

    @NonNull
    private Context mAppcontext;
    @NonNull
    private FeedViewModel mFeedViewmodel;

    public VvmViewmodel(@NonNull Context context, @NonNull FeedViewModel feedViewmodel) {
        mAppcontext = context;
        mFeedViewmodel = feedViewmodel;
    }

    public void checkVvmDownloadedCard() {

        // The card is only added when the feed has no visible card of this type.
        if (!mFeedViewmodel.hasVisibleCardsForType(ViewConstants.CARD_DOWNLOAD_VVM) &&
                !ApplicationUtil.isInstalled(mAppcontext, mAppcontext.getString(R.string.vvm_package_name))) {
            //Feed does not contain a card AND WE ONLY SHOW THE CARD EVERY X HOURS/DAYS

            Long previouslyAddedDate = getCardAddedLastDate();
            // The first add, with no stored date, skips both the interval check and the count
            // check. Later adds need more than 1000*60*60*24 = 86,400,000 ms since the last one.
            if (previouslyAddedDate != null) {
                //We have a previousDate, so check if it's greater then 24H
                if (System.currentTimeMillis() - previouslyAddedDate > MIN_TIMES_BETWEEN_CARD_ADD_MS) {
                    // With MAX_SHOW_CARD 3, repeats happen at stored counts 1 and 2. After the
                    // first add that gives at most 3 cards in total.
                    if (AppPreferenceManager.getInstance(mAppcontext).getIntValue(KEY_PREF_VVM_TIMES_SHOWN, 0) < MAX_SHOW_CARD) {
                        addVvmDownloadCardToFeed();
                    }
                }
            } else {
                //We have no previously date, so always add
                addVvmDownloadCardToFeed();
            }
        }
    }

    /**
     * The count and timestamp are saved before the card is added, so the next check already sees
     * this add.
     */
    private void addVvmDownloadCardToFeed() {
        //Check shown count
        int shownCount = AppPreferenceManager.getInstance(mAppcontext).getIntValue(KEY_PREF_VVM_TIMES_SHOWN, 0);
        shownCount++;
        //Add the shown count
        AppPreferenceManager.getInstance(mAppcontext).setIntValue(KEY_PREF_VVM_TIMES_SHOWN, shownCount);
        AppPreferenceManager.getInstance(mAppcontext).setLongValue(KEY_PREF_VVM_CARD_SHOWN_LAST_DATE, System.currentTimeMillis());
        mFeedViewmodel.addCard(new DownloadVvmCard());
        mFeedViewmodel.forceRefreshFeed(); //Force a refresh of the feed (check)
    }

    /**
     * Check if the application is updated compared to the version saved in the preferences.
     * When no version is saved yet, the current version code is saved.
     *
     * @return true if no version was saved yet or the current version is greater then the saved version
     */
    private boolean checkIfAppIsUpdated() {
        // On first call the version is stored and true is returned. Afterwards it returns true
        // only while the stored value is below the version code.
        if (AppPreferenceManager.getInstance(mAppcontext).containsKey(KEY_PREF_VVM_APP_VERSION)) {
            if (BuildConfig.VERSION_CODE > AppPreferenceManager.getInstance(mAppcontext).getIntValue(KEY_PREF_VVM_APP_VERSION, 0)) {
                return true;
            }
        } else {
            AppPreferenceManager.getInstance(mAppcontext).setIntValue(KEY_PREF_VVM_APP_VERSION, BuildConfig.VERSION_CODE);
            return true;
        }
        return false;
    }

    @Nullable
    private Long getCardAddedLastDate() {
        if (AppPreferenceManager.getInstance(mAppcontext).containsKey(KEY_PREF_VVM_CARD_SHOWN_LAST_DATE)) {
            return AppPreferenceManager.getInstance(mAppcontext).getLongValue(KEY_PREF_VVM_CARD_SHOWN_LAST_DATE, -1L);
        } else {
            return null;
        }
    }

    /**
     * Clear the saved app version and last shown date preferences
     */
    public void clearData() {
        // The times-shown count is kept. Clearing the date sends the next check through the
        // no-date branch, which adds the card again without checking the count.
        AppPreferenceManager.getInstance(mAppcontext).clearValue(KEY_PREF_VVM_APP_VERSION);
        AppPreferenceManager.getInstance(mAppcontext).clearValue(KEY_PREF_VVM_CARD_SHOWN_LAST_DATE);
    }
}
