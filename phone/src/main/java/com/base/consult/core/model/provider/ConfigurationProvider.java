package com.base.consult.core.model.provider;

import android.content.Context;

import com.base.consult.BuildConfig;

/**
 * The API environment the app runs against (BuildConfig.FLAVOR_api) and its settings.
 */
public class ConfigurationProvider {

    private static ConfigurationProvider sInstance;

    private final Configuration mCurrent = new Configuration(BuildConfig.FLAVOR_api);

    public static synchronized ConfigurationProvider get(Context context) {
        if (sInstance == null) {
            sInstance = new ConfigurationProvider();
        }
        return sInstance;
    }

    public Configuration current() {
        return mCurrent;
    }

    public static class Configuration {
        /**
         * Minutes that a feature's API answer stays fresh before it is asked again.
         */
        private static final int CACHE_MINUTES = 15;

        public final String id;

        Configuration(String id) {
            this.id = id;
        }

        public int getCacheMinsFor(String key) {
            return CACHE_MINUTES;
        }
    }
}
