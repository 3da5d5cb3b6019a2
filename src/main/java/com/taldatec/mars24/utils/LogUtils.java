/*
 * Logs to logcat under the fixed tag mars24, at info, debug or error level.
 */
package com.taldatec.mars24.utils;

import android.util.Log;

/**
 * Writes to logcat under one tag. A null message is logged as "null".
 */
public class LogUtils {

    private static final String TAG = "mars24";

    public static void log(String msg) {
        // String.valueOf keeps Log from receiving a null message.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * e, logError and printError all write the same error-level entry.
     */
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void printError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
