package com.base.consult.utils;

import java.util.Locale;

/**
 * Money as the screens show it, after the euro sign that the callers put before it.
 */
public final class CurrencyUtils {

    private CurrencyUtils() {
    }

    /**
     * Two decimals in the device's locale, e.g. 9.99 gives "9.99" in English, "9,99" in Dutch.
     */
    public static String formatCurrency(float amount) {
        return String.format(Locale.getDefault(), "%.2f", amount);
    }
}
