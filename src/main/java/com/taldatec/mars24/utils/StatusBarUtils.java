/*
 * Sets the status bar colour and whether its icons are dark, using the window and decor-view flags
 * for the running API level. The public methods share setBarColor for the actual colour change.
 */
package com.taldatec.mars24.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon shade. Below Android 5.0 the bar colour cannot be set, and below 6.0
 * its icons cannot be made dark, so those calls do less there.
 */
public class StatusBarUtils {

    /**
     * White bar with dark icons (Android 6.0 and up only, where dark icons exist).
     */
    public static void setStatusBarLight(Activity activity) {
        // Below Android 6.0 this does nothing at all, so the bar is not turned white when its
        // light icons would be unreadable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setBarColor(activity.getWindow(), Color.WHITE);
            View decor = activity.getWindow().getDecorView();
            // OR-ing the flag keeps every other system UI flag already set on the decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Black bar with light icons.
     */
    public static void setStatusBarDark(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The mask clears only the light-status-bar bit, leaving the other flags as they were.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The colour is applied on 5.0 and up, even on 5.x, where the icon shade cannot be
        // changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBarColor(activity.getWindow(), Color.BLACK);
        }
    }

    /**
     * Sets the bar colour. statusBarView, if not null, is a view standing in for the bar in the
     * layout and gets the same colour (the only effect below Android 5.0).
     */
    public static void setColor(Activity activity, int color, View statusBarView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBarColor(activity.getWindow(), color);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);
        }
    }

    private static void setBarColor(Window window, int color) {
        // A translucent status flag would stop the colour from showing, so it is cleared first.
        // Drawing the system bar backgrounds has to be enabled before setStatusBarColor takes
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
