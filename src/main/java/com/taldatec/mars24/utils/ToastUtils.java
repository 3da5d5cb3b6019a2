/*
 * Shows a short toast on the application context from whatever thread calls it. On the main thread
 * it shows the toast at once; on any other thread it hands a Runnable that builds the same toast
 * to HandlerUtils.getHandler().
 */
package com.taldatec.mars24.utils;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.taldatec.mars24.app.MarsApplication;

/**
 * Short toasts on the application context. An empty message shows nothing, and a call from
 * another thread is posted to the main thread.
 */
public class ToastUtils {

    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A thread with no looper gets null from myLooper(), so it also takes the posted path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MarsApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MarsApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
