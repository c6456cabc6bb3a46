package com.obravia.android.services.analytics;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;

/**
 * Tracks screens and events. No analytics backend is reachable here, so each hit goes to the
 * {@link LoggingService} under the tag "analytics".
 */
public class AnalyticsService {

    public void trackScreen(String screen) {
        ServiceProvider.get(LoggingService.class).log("analytics", "screen " + screen);
    }

    public void trackEvent(String category, String action) {
        trackEvent(category, action, null);
    }

    public void trackEvent(String category, String action, String label) {
        ServiceProvider.get(LoggingService.class).log("analytics", "event " + category + "/" + action + "/" + label);
    }

    public void trackEvent(String category, String action, String label, long value) {
        ServiceProvider.get(LoggingService.class).log("analytics", "event " + category + "/" + action + "/" + label + " = " + value);
    }
}
