/*
 * Decides whether the feed should show, count or remove an app-update card by comparing the
 * installed version name with the version the Google Play store reports. checkIfAppUpdated is the
 * entry point: it first clears the nag counters when the stored version code is lower than the
 * build's, then starts an asynchronous store lookup if more than 24 hours have passed since the
 * last recorded check. The lookup's callbacks are reduced to one of three states, which either add
 * a card, remove cards or do nothing. AppPreferenceManager keeps the state between calls: the last
 * seen version code, how many times the card was added, and when the last check succeeded. The
 * feed view model owns the cards.
 */
package com.base.consult.utils.viewmodel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.BuildConfig;
import com.base.consult.R;
import com.base.consult.utils.AppPreferenceManager;
import com.base.consult.view.ViewConstants;
import com.base.consult.view.cards.appupdate.AppUpdateCard;
import com.base.consult.view.feed.FeedViewModel;
import com.rampo.updatechecker.ASyncCheck;
import com.rampo.updatechecker.ASyncCheckResult;
import com.rampo.updatechecker.store.Store;

public class AppUpdateViewmodel extends BaseViewModel {

    /**
     * Status codes passed to UpdateResultListener. UPDATE_UNKNOWN is the only one that does not
     * save the check time, so the next call checks the store again.
     */
    private static final int STATE_UPDATE_AVAILABLE = 1;
    private static final int STATE_UPDATE_UNKNOWN = 2;
    private static final int STATE_UPDATE_ALREADY_UP_TO_DATE = 3;

    private static final String KEY_PREF_APP_UPDATED_VERSION = "app_updated_version";
    private static final String KEY_PREF_APP_UPDATE_CARD_SHOWN = "app_update_card_shown_count";
    private static final String KEY_PREF_APP_UPDATE_CHECK_DATE = "app_update_check_date";

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000, which fits in an int before it is widened to long.
     */
    private static final long DURATION_BETWEEN_CHECKS_MS = 1000 * 60 * 60 * 24; //24H
    /**
     * The card is added at most this many times between calls to resetNag, because the stored
     * count is compared with "<".
     */
    private static final int MAX_UPDATE_CARD_SHOWN = 3;

    @NonNull
    private FeedViewModel mFeedViewmodel;

    @NonNull
    private Context mAppContext;

    public AppUpdateViewmodel(@NonNull Context appContext, @NonNull FeedViewModel feedViewmodel) {
        mFeedViewmodel = feedViewmodel;
        mAppContext = appContext;
    }

    public void checkIfAppUpdated() {
        // This must run before the allowance check. resetNag clears the check date, and the stored
        // time then defaults to 0, so the store lookup runs right away after an update or a first
        // launch.
        if (isAppJustUpdated()) {
            resetNag();
        }

        if (isAllowedToCheckForUpdate()) {
            isAppUpToDate(new UpdateResultListener() {
                @Override
                public void onUpdateChecked(int status, String newVersion) {
                    switch (status) {
                        case STATE_UPDATE_AVAILABLE:
                            onUpdateAvailable();
                            // The time is saved only when the answer is definite, which starts the
                            // 24-hour wait.
                            saveTimeChecked();
                            break;
                        // This covers a network or store error, an unpublished app or missing
                        // package info. Nothing is saved, so the next call retries without
                        // waiting.
                        case STATE_UPDATE_UNKNOWN:
                            break;
                        case STATE_UPDATE_ALREADY_UP_TO_DATE:
                            onAlreadyUpdated();
                            saveTimeChecked();
                            break;
                    }
                }
            });
        } else {
            ServiceProvider.get(LoggingService.class).log(this, "Not allowed to check for update");
        }
    }

    private void saveTimeChecked() {
        AppPreferenceManager.getInstance(mAppContext).setLongValue(KEY_PREF_APP_UPDATE_CHECK_DATE, System.currentTimeMillis());
    }

    private void onUpdateAvailable() {
        // Checking for a visible card first avoids adding a duplicate. The counter rises only when
        // a card is actually added.
        boolean hasCardAlready = mFeedViewmodel.hasVisibleCardsForType(ViewConstants.CARD_APP_UPDATE_AVAILABLE);
        if (!hasCardAlready && isAllowedToAddCardToFeed()) {
            mFeedViewmodel.addCard(new AppUpdateCard());
            mFeedViewmodel.forceRefreshFeed();
            // This is a read-modify-write with a default of 0. For example, a stored 2 passes the
            // limit check (2 < 3), a card is added and 3 is stored, and later calls add no card
            // until resetNag.
            AppPreferenceManager.getInstance(mAppContext).setIntValue(KEY_PREF_APP_UPDATE_CARD_SHOWN, AppPreferenceManager
                    .getInstance(mAppContext).getIntValue(KEY_PREF_APP_UPDATE_CARD_SHOWN, 0) + 1);
        }
    }

    private boolean isAppJustUpdated() {
        // With no stored value, this counts as just updated and records the version code.
        boolean hasJustBeenUpdated = true;
        if (AppPreferenceManager.getInstance(mAppContext).containsKey(KEY_PREF_APP_UPDATED_VERSION)) {
            // The stored value is raised to the version code only when it is lower. This returns
            // true once per increase and false on every later call.
            hasJustBeenUpdated = BuildConfig.VERSION_CODE > AppPreferenceManager.getInstance(mAppContext).getIntValue
                    (KEY_PREF_APP_UPDATED_VERSION, 0);
            if (hasJustBeenUpdated) {
                AppPreferenceManager.getInstance(mAppContext).setIntValue(KEY_PREF_APP_UPDATED_VERSION, BuildConfig.VERSION_CODE);
            }
        } else {
            AppPreferenceManager.getInstance(mAppContext).setIntValue(KEY_PREF_APP_UPDATED_VERSION, BuildConfig.VERSION_CODE);
        }
        return hasJustBeenUpdated;
    }

    private void onAlreadyUpdated() {
        // This removes any leftover update card once the store version matches the installed one.
        if (mFeedViewmodel.hasVisibleCardsForType(ViewConstants.CARD_APP_UPDATE_AVAILABLE)) {
            mFeedViewmodel.deleteCardsForType(new int[]{ViewConstants.CARD_APP_UPDATE_AVAILABLE});
        }
    }

    private boolean isAllowedToAddCardToFeed() {
        return AppPreferenceManager.getInstance(mAppContext).getIntValue(KEY_PREF_APP_UPDATE_CARD_SHOWN, 0) <
                MAX_UPDATE_CARD_SHOWN;
    }

    /**
     * The result reaches the caller only through the listener once ASyncCheck has finished. The
     * method itself returns before that happens.
     */
    private void isAppUpToDate(@NonNull final UpdateResultListener listener) {
        ASyncCheck check = new ASyncCheck(Store.GOOGLE_PLAY, new ASyncCheckResult() {
            @Override
            public void versionDownloadableFound(String availableVersion) {
                try {
                    PackageInfo pInfo = mAppContext.getPackageManager().getPackageInfo(mAppContext.getPackageName(), 0);
                    // This is an exact string match against the installed versionName. Any other
                    // string, including an older one, gives STATE_UPDATE_AVAILABLE.
                    if (availableVersion.equals(pInfo.versionName)) {
                        listener.onUpdateChecked(STATE_UPDATE_ALREADY_UP_TO_DATE, availableVersion);
                    } else {
                        listener.onUpdateChecked(STATE_UPDATE_AVAILABLE, availableVersion);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    listener.onUpdateChecked(STATE_UPDATE_UNKNOWN, "");
                }
            }

            @Override
            public void multipleApksPublished() {
                // This case is treated as up to date, so it removes any visible card and saves the
                // check time.
                listener.onUpdateChecked(STATE_UPDATE_ALREADY_UP_TO_DATE, "");
            }

            @Override
            public void networkError() {
                listener.onUpdateChecked(STATE_UPDATE_UNKNOWN, "");
            }

            @Override
            public void appUnpublished() {
                listener.onUpdateChecked(STATE_UPDATE_UNKNOWN, "");
            }

            @Override
            public void storeError() {
                listener.onUpdateChecked(STATE_UPDATE_UNKNOWN, "");
            }
        }, mAppContext, mAppContext.getString(R.string.play_store_app_url));
        check.execute();
    }

    /**
     * Clearing both keys makes the next check run at once and restarts the card count from 0.
     */
    public void resetNag() {
        AppPreferenceManager.getInstance(mAppContext).clearValue(KEY_PREF_APP_UPDATE_CHECK_DATE);
        AppPreferenceManager.getInstance(mAppContext).clearValue(KEY_PREF_APP_UPDATE_CARD_SHOWN);
    }

    private boolean isAllowedToCheckForUpdate() {
        long timeLastChecked = AppPreferenceManager.getInstance(mAppContext).getLongValue(KEY_PREF_APP_UPDATE_CHECK_DATE, 0);
        // Example: with a last check at time T, a call at T + 86,400,000 gives a difference equal
        // to the limit, which is not greater, so it returns false; one millisecond later it
        // returns true. With no stored value, the default of 0 always passes.
        return System.currentTimeMillis() - timeLastChecked > DURATION_BETWEEN_CHECKS_MS;
    }

    /**
     * This is the internal callback through which isAppUpToDate reports a status and the store
     * version. On errors the version string is empty.
     */
    private interface UpdateResultListener {
        void onUpdateChecked(int status, String newVersion);
    }

}
