/*
 * Stores a budget alert and a few loose values in a private SharedPreferences file named after
 * this class. setBudgetAlertValue writes the alert's fields plus a marker key in one commit, and
 * getBudgetAlertValue rebuilds the alert only when that marker exists. Passing null wipes the
 * whole file. Every write commits immediately, and isFirstLoad reads and clears a flag kept in the
 * same file.
 */
package com.base.consult.module.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.base.consult.module.data.api.ApiBudgetAlert;

public class BudgetAlertPreferences {
    /**
     * Marker key: its presence, not its stored value, shows that an alert was saved.
     */
    public static final String KEY_BUDGET_ALERT_OBJECT_SET = "set";
    public static final String KEY_BUDGET_ALERT_ENABLED = "enabled";
    public static final String KEY_BUDGET_ALERT_INTERVAL = "interval";
    public static final String KEY_BUDGET_ALERT_THRESHOLD = "treshold";
    public static final String KEY_BUDGET_ALERT_METHOD = "method";
    public static final String KEY_BUDGET_ALERT_FIRSTLOAD = "firstLoad";
    private final SharedPreferences mPreferences;
    private Context mContext;

    public BudgetAlertPreferences(Context context) {
        // The file name is the class name, so every instance shares the same store.
        mPreferences = context.getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
        mContext = context;
    }

    /**
     * Get a stored string value, or an empty string if there is no value for the key
     *
     * @param key
     * @return
     */
    public String getStringValue(String key) {
        return mPreferences.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    public long getLongValue(@NonNull String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public void setBooleanValue(@NonNull String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).commit();
    }

    public void setLongValue(@NonNull String key, long value) {
        mPreferences.edit().putLong(key, value).commit();
    }

    public int getIntValue(@NonNull String key, int defvalue) {
        return mPreferences.getInt(key, defvalue);
    }

    public boolean getBooleanValue(@NonNull String key, boolean defvalue) {
        return mPreferences.getBoolean(key, defvalue);
    }

    public void setIntValue(@NonNull String key, int value) {
        mPreferences.edit().putInt(key, value).commit();
    }

    /**
     * Removal is skipped when the key is absent, avoiding a commit that changes nothing.
     */
    public void clearValue(@NonNull String key) {
        if (mPreferences.contains(key)) {
            mPreferences.edit().remove(key).commit();
        }
    }

    public void setBudgetAlertValue(@Nullable ApiBudgetAlert value) {
        if (value != null) {
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putString(KEY_BUDGET_ALERT_OBJECT_SET, "");
            editor.putBoolean(KEY_BUDGET_ALERT_ENABLED, value.enabled);
            editor.putFloat(KEY_BUDGET_ALERT_INTERVAL, value.interval);
            editor.putFloat(KEY_BUDGET_ALERT_THRESHOLD, value.threshold);
            editor.putString(KEY_BUDGET_ALERT_METHOD, value.method);
            editor.commit();
        } else {
            // Clearing removes every key in the file, including the first-load flag and values set
            // through the generic setters, not only the alert fields.
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.clear();
            editor.commit();
        }
    }

    public ApiBudgetAlert getBudgetAlertValue() {
        ApiBudgetAlert alert = null;
        // A null default separates a missing marker from any stored value.
        String setMarker = mPreferences.getString(KEY_BUDGET_ALERT_OBJECT_SET, null);
        if (setMarker != null) {
            Boolean enabled = mPreferences.getBoolean(KEY_BUDGET_ALERT_ENABLED, false);
            Float interval = mPreferences.getFloat(KEY_BUDGET_ALERT_INTERVAL, 0f);
            Float threshold = mPreferences.getFloat(KEY_BUDGET_ALERT_THRESHOLD, 0f);
            // Missing fields fall back to false, 0 and SMS; the constructor receives threshold
            // before interval.
            String method = mPreferences.getString(KEY_BUDGET_ALERT_METHOD, "SMS");
            alert = new ApiBudgetAlert(enabled, threshold, interval, method);
        }
        return alert;
    }

    /**
     * Returns true on the first call, and again after a null alert has cleared the file, then
     * false, because each read sets the flag to false.
     */
    public boolean isFirstLoad() {
        boolean value = getBooleanValue(KEY_BUDGET_ALERT_FIRSTLOAD, true);
        setBooleanValue(KEY_BUDGET_ALERT_FIRSTLOAD, false);
        return value;
    }
}
