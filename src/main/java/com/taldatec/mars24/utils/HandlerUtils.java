/*
 * Lazily creates and hands out a single main-thread Handler for posting work to the UI thread.
 */
package com.taldatec.mars24.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper, shared by the app.
 */
public class HandlerUtils {

    private static Handler handler;

    /**
     * Synchronized, so concurrent first calls still create only one Handler.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
