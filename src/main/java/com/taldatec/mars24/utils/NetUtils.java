/*
 * Reads the active network from ConnectivityManager to report whether the device is online and
 * what kind of link it uses. It also opens the system network settings. Both queries go through
 * getActiveNetwork, so a missing service counts the same as no network.
 */
package com.taldatec.mars24.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Network state.
 */
public class NetUtils {

    private static NetworkInfo getActiveNetwork(Context context) {
        // A null ConnectivityManager yields null, which callers treat as disconnected.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // A network that exists but is not connected, for example one still connecting, counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    /**
     * Opens the system's wireless and network settings. A null activity does nothing.
     */
    public static void openNetworkSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // An ActivityNotFoundException, when no settings screen handles the intent, is logged
            // instead of crashing.
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * "WIFI", "2G", "3G", "4G", "MOBILE" (another mobile type), "OTHER", or "NONE" without a
     * connection.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // A connection that is neither Wi-Fi nor mobile, such as Ethernet, gives "OTHER".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "OTHER";
        }
        // The mobile subtype decides the generation. Each listed constant falls through to the
        // label under its group.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            // Any subtype not listed above, including an unknown one, gives "MOBILE".
            default:
                return "MOBILE";
        }
    }
}
