/*
 * Drives the app from the launcher splash to the main screen and checks each tab. For every tab it
 * checks the pager index and the backend data shown after selecting it in the bottom navigation.
 * It also covers the FLASH jump extra on cold start and on a new intent, and the double back press
 * that exits. main() builds a visible MainActivity from a given intent; selectTab() changes the
 * bottom navigation's selection and settles so the pager has followed before assertions.
 */
package com.taldatec.mars24.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.view.NoScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J1: the launcher's splash hands over to the four tabs, each showing the backend's data. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    private static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
    }

    /**
     * Selecting through the navigation view, not the pager, checks that the two are wired
     * together.
     */
    private static void selectTab(MainActivity main, int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(itemId);
        Screens.settle(50);
    }

    @Test
    public void splashOpensTheFourTabsWithTheirData() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash only starts MainActivity. The test builds that activity itself from the
        // captured intent, so whatever extras the splash set reach it unchanged.
        Intent next = Screens.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Finishing is polled for rather than asserted at once, so the splash may close some time
        // after its hand-off.
        assertTrue(Screens.waitUntil(splash::isFinishing));

        MainActivity main = main(next);
        View screen = main.getWindow().getDecorView();
        NoScrollViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        // Tab content arrives from the backend asynchronously, so each tab's expected text is
        // polled for.
        assertTrue("news rows", Screens.waitUntil(() -> Screens.shows(screen, "热度")));

        selectTab(main, R.id.navigation_flash);
        assertEquals(1, pager.getCurrentItem());
        assertTrue("flash items", Screens.waitUntil(() -> Screens.shows(screen, "利好")));

        selectTab(main, R.id.navigation_quotes);
        assertEquals(2, pager.getCurrentItem());
        assertTrue("recommended coin tabs", Screens.waitUntil(() -> Screens.shows(screen, "BTC")));

        selectTab(main, R.id.navigation_mine);
        assertEquals(3, pager.getCurrentItem());
        // No account is logged in during this test, so the mine tab must show the not-logged-in
        // text.
        assertTrue(Screens.shows(screen, main.getString(R.string.not_login)));

        selectTab(main, R.id.navigation_news);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void flashJumpOpensTheFlashTabOnColdStartAndOnNewIntent() {
        Intent flash = new Intent().putExtra("JUMP_TYPE", "FLASH");
        MainActivity cold = main(flash);
        assertEquals(1, ((NoScrollViewPager) cold.findViewById(R.id.viewPager)).getCurrentItem());

        // A second activity built with the default intent starts on tab 0. This proves that the
        // later switch comes from newIntent and not from the starting intent.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        NoScrollViewPager pager = running.get().findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        running.newIntent(flash);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = main(new Intent());
        // The first press only shows the toast and keeps the activity. The second follows
        // immediately, well inside two seconds, so the activity finishes.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
