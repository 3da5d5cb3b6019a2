/*
 * Reads display size and values from the app's own package: manifest meta-data strings and the
 * version code and name. Lookups that fail are logged and replaced by null, 0 or "".
 */
package com.taldatec.mars24.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Screen size, and the app's manifest meta-data and version.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // Pixels of the current display metrics, so width and height swap when the orientation
        // changes.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The UMENG_CHANNEL meta-data of the application, or null.
     */
    public static String getChannel(Context context) {
        return getMetaData(context, "UMENG_CHANNEL");
    }

    /**
     * The APP_ID meta-data of the application (the id sent with the update check), or null.
     */
    public static String getAppId(Context context) {
        return getMetaData(context, "APP_ID");
    }

    /**
     * A value that looks like a number is stored by aapt as a number, so any type is turned into
     * its text.
     */
    private static String getMetaData(Context context, String key) {
        try {
            // GET_META_DATA is required, or metaData would not be filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // A key that is absent, or has no value, falls through to null.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e.toString());
        }
        return null;
    }

    /**
     * 0 if the package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * "" if the package info cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A missing versionName is reported as "" as well.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0: only the basic package fields such as versionCode and versionName are
            // needed.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e.toString());
            return null;
        }
    }
}
