package com.base.consult.utils;

/**
 * Rate limiting of API calls.
 */
public final class CallUtils {

    private CallUtils() {
    }

    /**
     * Milliseconds left before a call last made at the given time may run again; zero or less
     * when it may run now.
     */
    public static long hasToWait(long lastCallTimestamp, long waitMillis) {
        return lastCallTimestamp + waitMillis - System.currentTimeMillis();
    }
}
