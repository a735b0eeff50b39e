package com.solbeno.walletapp.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small wrapper over the "wallet_prefs" SharedPreferences file. Reads never return null: missing
 * strings are "", missing ints 0 and missing booleans false.
 */
public class SharePrefs {

    private static final String PREFS_NAME = "wallet_prefs";

    private final SharedPreferences prefs;

    public SharePrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a wrapper over the same file. The platform already caches the SharedPreferences
     * object, so no instance is kept here and nothing outlives the current Application.
     */
    public static SharePrefs getInstance(Context context) {
        return new SharePrefs(context);
    }

    public String getString(String key) {
        String value = prefs.getString(key, "");
        return value == null ? "" : value;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * 0 selects MPaywallActivity, any other value QPaywallActivity.
     */
    public int getPaywall() {
        return getInt("paywall");
    }
}
