/*
 * Stores and reads simple values by key in one private SharedPreferences file. Each call fetches
 * that file by name, so every method sees the same data, and each write is committed on its own.
 */
package com.taldatec.mars24.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local flags and values (HAS_LOGIN, USER_LOCATION, INGORE_APK_VERSION), all kept in one
 * SharedPreferences file.
 */
public class PrefsUtils {

    private static final String PREFS_NAME = "mars24_prefs";

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * false when the key was never written.
     */
    public static boolean getBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    /**
     * getBooleanWithDefault is the same as the three-argument getBoolean, and isTrue is the same
     * with a default of false.
     */
    public static boolean getBooleanWithDefault(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static boolean isTrue(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory value at once, so a read right after sees it. The disk write
        // happens in the background without reporting failure.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 0 when the key was never written.
     */
    public static int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        // Each put opens and applies its own editor, so several values are not written as one
        // unit.
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * "" when the key was never written.
     */
    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
