/*
 * Test helpers that play a reader on the news screens under Robolectric and read back what the
 * backend then holds. Logging in and registering go through TestAccounts. article builds the topic
 * list, waits for enough rows, clicks a freshly bound row, then builds the NewsActivity that the
 * click started. row binds its own view holder, so any position can be clicked without scrolling
 * to it. pullDown and scrollToEnd fake finger gestures and settle between steps so that
 * asynchronous loads can land, and bonus blocks on the market repository for the user's total.
 */
package com.taldatec.mars24.ui.news;

import static com.taldatec.mars24.TestAccounts.await;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestAccounts;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.ui.news.news.NewsActivity;
import com.taldatec.mars24.ui.news.news.TopicTypeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a reader does on the news screens: log in, pull, scroll, look at a row; and what the backend then holds. */
final class Reader {

    /**
     * Private constructor: the class holds only static helpers.
     */
    private Reader() {
    }

    /** Registers a fresh phone, logs it in and sets the logged-in state as LoginActivityFragment.onLoginSuccess does. */
    static LocalUser login() {
        return TestAccounts.login();
    }

    /** A fresh phone registered and logged in on the backend (someone else's phone: the app stays as it was). */
    static LocalUser register() {
        // The account from register goes straight into signIn, so the returned user carries a
        // backend session and the app's own login state is left alone.
        return TestAccounts.signIn(TestAccounts.register());
    }

    /** Opens a topic's news list (type 3, as the topic row does) and taps the news at the given row. */
    static NewsActivity article(String topicId, int row) {
        // setup() runs create, start and resume on the activity, so its list starts loading before
        // the wait below.
        Intent topic = new Intent(RuntimeEnvironment.getApplication(), TopicTypeActivity.class)
                .putExtra("TOPIC_TYPE", 3).putExtra("TOPIC_ID", topicId);
        XRecyclerView list = Robolectric.buildActivity(TopicTypeActivity.class, topic).setup().get().findViewById(R.id.recyclerView);
        // The count must be greater than row + 1 to leave room for one extra item that the list's
        // adapter counts beside the news; for example, row 2 needs at least 4 items.
        assertTrue("topic news", Screens.waitUntil(() -> list.getAdapter().getItemCount() > row + 1));
        // The click lands on a bound copy of the row, not an on-screen child; its listener starts
        // NewsActivity, which Robolectric records rather than launches.
        row(list, row).performClick();
        // Building from the recorded intent gives the article the extras the row put in it;
        // visible() attaches its window so views lay out.
        NewsActivity article = Robolectric.buildActivity(NewsActivity.class, Screens.nextStartedActivity()).setup().visible().get();
        Screens.settle(50);
        return article;
    }

    /** The user's NST total on the backend. */
    static int bonus(LocalUser user) {
        return await(new MarketRepository().fetchBonus(user.getPassportId(), user.getToken())).getBonusTotal();
    }

    /** The row the list shows at the given position (headers count), bound as the list binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        // The cast is unchecked because the adapter is declared with the base ViewHolder, so
        // create and bind accept any holder it returns.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The view type is asked for the position, as RecyclerView does, so headers and rows each
        // get their own layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        // Binding a detached holder fills the row without adding it to the list's children.
        adapter.bindViewHolder(holder, position);
        // Data-bound rows defer their bindings to the next frame, so they are run at once to set
        // text and click handlers before the view is used; rows without a binding give null and
        // are returned as bound.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.executePendingBindings();
        }
        return holder.itemView;
    }

    /** Drags the list down from its top, far enough to refresh. */
    static void pullDown(RecyclerView list) {
        // The refresh only arms with the list at its top, so it is scrolled there and settled
        // first.
        list.scrollToPosition(0);
        Screens.settle(50);
        // Turns 120 dp into pixels; at density 1.5 that is 180 px, so the move goes to y 110 and
        // the release to y 200.
        float distance = 120 * list.getResources().getDisplayMetrics().density;
        // All three events share down time t, so the list reads them as one gesture, with event
        // times 50 ms apart.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // A midway move before the release makes the list see a drag instead of a jump straight to
        // the lifting point.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 20 + distance / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 20 + distance, 0));
        Screens.settle(50);
    }

    /** Scrolls the list to its end, where it loads more. */
    static void scrollToEnd(RecyclerView list) {
        // At most 20 steps of 5000 px bound the loop even if rows keep arriving, and it stops as
        // soon as the list can no longer scroll down.
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 5000);
            Screens.settle(20);
        }
        // One more pixel at the bottom fires the scroll listener there again, which is where more
        // items are asked for.
        list.scrollBy(0, 1);
        Screens.settle(50);
    }
}
