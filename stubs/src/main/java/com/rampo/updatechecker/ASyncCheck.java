/*
 * Stand-in for the UpdateChecker library's store check (com.rampo.updatechecker.ASyncCheck, served
 * by no registry), which reads the app's current version from its Play Store page. Here the store's
 * answer is a setting: the system property "updatechecker.store.version" names the version the store
 * lists ("Varies with device" when several APKs are published); without it the store does not list
 * the app. Like the real check, execute() returns at once and the answer arrives later on the main
 * thread.
 */
package com.rampo.updatechecker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rampo.updatechecker.store.Store;

public class ASyncCheck {

    /** System property naming the version the store lists. */
    public static final String STORE_VERSION_PROPERTY = "updatechecker.store.version";

    /** What the store shows as version when several APKs are published. */
    public static final String VARIES_WITH_DEVICE = "Varies with device";

    private final ASyncCheckResult mResult;

    public ASyncCheck(Store store, ASyncCheckResult result, Context context, String storeUrl) {
        mResult = result;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String version = System.getProperty(STORE_VERSION_PROPERTY);
                if (version == null || version.isEmpty()) {
                    mResult.appUnpublished();
                } else if (VARIES_WITH_DEVICE.equals(version)) {
                    mResult.multipleApksPublished();
                } else {
                    mResult.versionDownloadableFound(version);
                }
            }
        });
    }
}
