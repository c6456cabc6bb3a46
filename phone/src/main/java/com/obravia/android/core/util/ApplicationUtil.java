package com.obravia.android.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Application helpers.
 */
public final class ApplicationUtil {

    private ApplicationUtil() {
    }

    /**
     * Whether the package is installed on the device.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
