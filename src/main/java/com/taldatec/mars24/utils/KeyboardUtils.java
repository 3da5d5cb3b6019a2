/*
 * Closes the soft keyboard, either from a given view or from whatever Activity a context leads to.
 * The context version finds a view and passes it to the view version.
 */
package com.taldatec.mars24.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public class KeyboardUtils {

    /**
     * Hides the keyboard of the window the view is in.
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The input method service is looked up from the view's own context.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard of the activity the context belongs to; other contexts are ignored.
     */
    public static void hideKeyboard(Context context) {
        // Unwraps nested ContextWrappers until an Activity is found. The loop stops at the first
        // context that is not a wrapper, which is then ignored.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View view = activity.getCurrentFocus();
            // Without a focused view, the decor view is used, since it belongs to the same window
            // and so carries that window's token.
            hideKeyboard(view != null ? view : activity.getWindow().getDecorView());
        }
    }
}
