/*
 * Runs the app once under Robolectric as far as its first real screen and records that screen. The
 * test starts the backend, resolves the launcher activity from the manifest, then follows up to
 * five further activity starts, each found by polling the shadow application. It then draws the
 * last activity's decor view into a bitmap saved as a PNG and prints every non-empty visible text.
 * The private settle and printTexts do their own looper idling and tree walk.
 */
package com.taldatec.mars24;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not part of the test run): the host's part of a phone. It starts the backend
 * stand-in, launches the manifest's launcher activity, follows the activity it starts, waits for
 * the screen's data, then writes the screen to target/start.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend starts first, so its address is set before any activity or request runs.
        System.out.println("backend stand-in: " + TestBackend.start().baseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) assumes the manifest declares at least one launcher activity for this package.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity activity = start(Class.forName(launcher.activityInfo.name), launch);
        // At most five hops, so a chain of screens that keeps starting activities cannot loop
        // forever. A null from the wait means the current activity stayed.
        for (int i = 0; i < 5; i++) {
            Intent next = waitForNextActivity();
            if (next == null) {
                break;
            }
            activity = start(Class.forName(next.getComponent().getClassName()), next);
        }
        settle(3000);
        View decor = activity.getWindow().getDecorView();
        // The size comes from the configured qualifiers: 360 x 640 dp at xhdpi is 720 x 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // Try-with-resources closes the stream. The path is relative to the working directory,
        // whose target folder must already exist.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
        printTexts(decor);
    }

    private static Activity start(Class<?> cls, Intent intent) {
        @SuppressWarnings("unchecked")
        Class<Activity> activityClass = (Class<Activity>) cls;
        System.out.println("started: " + cls.getName());
        // setup() brings the activity to the resumed state and makes it visible, so its decor view
        // is laid out and has a size before it is drawn.
        return Robolectric.buildActivity(activityClass, intent).setup().visible().get();
    }

    private static Intent waitForNextActivity() throws InterruptedException {
        // Thirty rounds of about 100 ms give each activity roughly three seconds to start the next
        // one.
        for (int i = 0; i < 30; i++) {
            settle(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            // Sleeps before each idle, unlike Screens.settle, so the looper always runs after the
            // final sleep.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < end);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so the printout lists only words that are on screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
