package com.base.consult.data.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

/**
 * Holds the session token that the API issued at login and that every call carries. It is kept
 * in the app's preferences once init() has named them, so a restart keeps the session.
 */
public class TokenManager {

    private static final String PREFERENCES = "session";
    private static final String KEY_TOKEN = "token";

    private static TokenManager sInstance;

    private SharedPreferences mPreferences;
    private String mToken;

    public static synchronized TokenManager getInstance() {
        if (sInstance == null) {
            sInstance = new TokenManager();
        }
        return sInstance;
    }

    /**
     * Reads the stored token; later changes are stored too.
     */
    public synchronized void init(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        mToken = mPreferences.getString(KEY_TOKEN, null);
    }

    @Nullable
    public synchronized String getToken() {
        return mToken;
    }

    /**
     * null ends the session.
     */
    public synchronized void setToken(@Nullable String token) {
        mToken = token;
        if (mPreferences != null) {
            mPreferences.edit().putString(KEY_TOKEN, token).apply();
        }
    }
}
