/*
 * A lazily created singleton that writes one log line, under a fixed tag, for each URL whose
 * answer failed validation.
 */
package com.base.consult.data.error;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;

/**
 * Records the API answers that failed validation.
 */
public class ErrorLogger {

    private static final String TAG = "base_api_error";

    private static ErrorLogger sInstance;

    public static synchronized ErrorLogger getInstance() {
        // The instance is created on the first call; the synchronized method stops two first calls
        // from each creating one.
        if (sInstance == null) {
            sInstance = new ErrorLogger();
        }
        return sInstance;
    }

    public void onInvalidData(String url) {
        // The logging service is looked up from ServiceProvider on every call rather than cached.
        ServiceProvider.get(LoggingService.class).log(TAG, "Invalid data received from " + url);
    }
}
