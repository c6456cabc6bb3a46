package com.base.consult;

import java.util.HashMap;
import java.util.Map;

/**
 * Feature configuration of one module for the brand (BuildConfig.MODULES_brand): the module's
 * config name and its flags, e.g. "active".
 */
public class ModuleConfig {

    public static final String KEY_ACTIVE = "active";

    private final String mName;
    private final Map<String, Object> mValues = new HashMap<>();

    public ModuleConfig(String name) {
        mName = name;
    }

    public void set(String key, Object value) {
        mValues.put(key, value);
    }

    public String getName() {
        return mName;
    }

    /**
     * A flag that the brand does not set reads as the given default.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public boolean isActive() {
        return getBoolean(KEY_ACTIVE, false);
    }
}
