/*
 * Test helpers for Robolectric screens. settle and waitUntil alternate sleeping with running the
 * main looper's queued work so that background results can arrive, and nextStartedActivity builds
 * on waitUntil. find, texts and shows walk the view tree and skip hidden views.
 */
package com.taldatec.mars24;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What a person's eyes and patience do: wait for the screen to settle and read what it shows. */
public final class Screens {
    private Screens() {
    }

    /** Lets background calls finish and runs the main looper, for about the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // A do-while, so even settle(0) idles the looper once. The sleep lets other threads post
        // their results between idles.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        // One more idle after the deadline runs anything posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles until the condition holds, for 30 s at most; answers whether it came to hold. */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        // The condition is tested before each settle, so a condition that already holds returns
        // true at once without running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            settle(20);
        }
        return true;
    }

    /** The activity the app started next, waiting for it a few seconds. */
    public static Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it pulled. Each check takes the
        // next started activity from the queue, and null comes back if none appears within
        // waitUntil's 30 s.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The shown views of the given type under root. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // A view that is INVISIBLE or GONE cuts off its whole subtree, even children marked
        // VISIBLE. Null children are skipped too.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Matches are added before the children are visited, so the list is in depth-first,
        // parent-first order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }

    /** The texts shown under root. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : find(root, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** Whether some text shown under root contains the given part. */
    public static boolean shows(View root, String part) {
        for (String text : texts(root)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
