/*
 * Sends the push service's broadcasts to the app and checks which activity, if any, is started for
 * an opened notification. push() sends an action with the notification JSON under the push extra.
 * It returns the next activity the application started, which is null when nothing was started.
 * News payloads must lead to the article screen and its web page, flash payloads to the main
 * screen's second tab, and anything else to nothing.
 */
package com.taldatec.mars24.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.ui.news.news.NewsActivity;
import com.taldatec.mars24.view.NoScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J5: opening a push notification shows its article, or the flash tab. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Only this action should open anything; the received and message actions tested below must
     * start no activity.
     */
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    /** What the push service broadcasts to the app, with the notification's JSON extra. */
    private Intent push(String action, String extra) {
        // Category and package are both set to the app's own package, so the broadcast is
        // delivered only within this package.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra));
        Screens.settle(20);
        // The result is read from the application's shadow so that an activity started from a
        // receiver is found. Reading consumes it, which lets one test call push several times.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNewsShowsTheArticle() {
        Intent next = push(OPENED, "{\"type\":\"news\",\"id\":\"n01\",\"title\":\"比特币\",\"imageUrl\":\"img/news-01.png\","
                + "\"content\":\"摘要\"}");
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        // An activity started from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK,
        // so the flag is checked.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("n01", next.getStringExtra("newId"));

        NewsActivity article = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        WebView page = Screens.find(article.getWindow().getDecorView(), WebView.class).get(0);
        // The expected address is the details page with the payload's id, n01, as its query.
        assertEquals("http://m.news.example/details-app.html?id=n01", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void openedFlashShowsTheFlashTab() {
        Intent next = push(OPENED, "{\"type\":\"flash\",\"id\":\"f01\"}");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Pager position 1 is the same index StartTest reaches by selecting the flash item in the
        // bottom navigation.
        assertEquals(1, ((NoScrollViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void otherTypesAndOtherActionsOpenNothing() {
        // Each payload fails in a different way: an unknown type, a missing type, text that is not
        // JSON, and finally valid types sent under actions other than OPENED.
        assertNull(push(OPENED, "{\"type\":\"ad\",\"id\":\"n01\"}"));
        assertNull(push(OPENED, "{\"id\":\"n01\"}"));
        assertNull(push(OPENED, "not json"));
        assertNull(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"news\",\"id\":\"n01\"}"));
        assertNull(push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"type\":\"flash\"}"));
    }
}
