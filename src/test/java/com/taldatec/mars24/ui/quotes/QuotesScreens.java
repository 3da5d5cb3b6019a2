/*
 * Helpers that reach into the quotes tab of a running MainActivity: they find the
 * MainQuotesFragment among its support fragments, the tab strip and pager inside it, the pager's
 * page fragments by their tag, and each page's list. drag and scrollToEnd build finger gestures
 * from synthetic MotionEvents, and rows leaves out the footer the list's adapter counts. login
 * goes through TestAccounts.
 */
package com.taldatec.mars24.ui.quotes;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestAccounts;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.ui.main.MainActivity;


/** The quotes tab of a running MainActivity, and a fresh account logged in as the login screen does. */
final class QuotesScreens {

    private QuotesScreens() {
    }

    /** Registers a fresh phone and logs it in through the app's API, then stores the session as LoginActivityFragment does. */
    static LocalUser login() {
        return TestAccounts.login();
    }

    /** Opens the quotes tab and waits for its tabs (three lists, then one per recommended coin). */
    static View openQuotesTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(R.id.navigation_quotes);
        // A one-element array lets the lambda keep the root it found, since a lambda cannot assign
        // a local.
        View[] root = new View[1];
        // Title view 3 exists only once the first per-coin tab has come after the three lists,
        // meaning the recommended coins have loaded.
        Screens.waitUntil(() -> (root[0] = quotesRoot(main)) != null && tabs(root[0]).getTitleView(3) != null);
        return root[0];
    }

    private static View quotesRoot(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainQuotesFragment) {
                return f.getView();
            }
        }
        // Null while the quotes fragment is not added yet, which keeps the wait above polling.
        return null;
    }

    static SlidingTabLayout tabs(View quotes) {
        return quotes.findViewById(R.id.tab);
    }

    static ViewPager pager(View quotes) {
        return quotes.findViewById(R.id.viewPager);
    }

    /** Taps a tab title, as a finger does. */
    static void tapTab(View quotes, int position) {
        tabs(quotes).getTitleView(position).performClick();
        Screens.settle(20);
    }

    /** The view of the pager's page at the position. */
    static View page(MainActivity main, View quotes, int position) {
        return fragment(main, quotes, position).getView();
    }

    /** The pager's page at the position. */
    static Fragment fragment(MainActivity main, View quotes, int position) {
        Fragment parent = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainQuotesFragment) {
                parent = f;
            }
        }
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>; the
        // lookup gives null for a page it has not created yet.
        return parent.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager(quotes).getId() + ":" + position);
    }

    static XRecyclerView list(View page) {
        return page.findViewById(R.id.recyclerView);
    }

    /** The rows of a list, without its footer. */
    static int rows(XRecyclerView list) {
        // An empty list reports one item, the footer, and so gives 0 rows.
        return list.getAdapter().getItemCount() - 1;
    }

    /** A finger drag over the view: down (positive dp, a pull at the top) or up (negative dp). */
    static void drag(View view, float dp) {
        // Turns dp into pixels; for example, −60 dp at density 2 gives d = −120.
        float d = dp * view.getResources().getDisplayMetrics().density;
        // A pull starts 5 px below the top and a push up starts 5 px above the bottom, both at mid
        // width, so the whole distance fits inside the view.
        float x = view.getWidth() / 2f, y = d > 0 ? 5 : view.getHeight() - 5;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 40 ms apart spread the distance evenly, so the view sees a steady drag; the
        // release comes at 440 ms, 40 ms after the last move.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40, MotionEvent.ACTION_MOVE, x, y + d * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 440, MotionEvent.ACTION_UP, x, y + d, 0));
        Screens.settle(20);
    }

    /** Scrolls the list to its end and drags on, which asks for the next page. */
    static void scrollToEnd(XRecyclerView list) {
        // 100000 px is far past any list height here, so the list sits at its end before the
        // upward drag pulls beyond it.
        list.scrollBy(0, 100000);
        drag(list, -60);
    }
}
