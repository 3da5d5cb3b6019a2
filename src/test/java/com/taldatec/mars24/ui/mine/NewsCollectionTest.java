/*
 * Tests the collected-news screen against the test backend: paging, pull-down refresh, opening an
 * article, manage mode with per-row and select-all checks, and cancelling collections. collect()
 * logs in a fresh account and collects n01 to nN in order. open() builds the screen and keeps its
 * list, which the small helpers read through the adapter and layout manager. stillCollected() asks
 * the backend directly, so the final checks see what the server kept rather than what the list
 * shows.
 */
package com.taldatec.mars24.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestAccounts;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.repository.NewsListRepository;
import com.taldatec.mars24.data.repository.NewsRepository;
import com.taldatec.mars24.ui.main.MainActivity;
import com.taldatec.mars24.ui.mine.settings.NewsCollectionActivity;
import com.taldatec.mars24.ui.news.news.NewsActivity;
import com.taldatec.mars24.ui.news.news.NewsCollectionsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J40: the collected news, with refresh, load-more, manage mode, select all, cancel and open. */
@RunWith(RobolectricTestRunner.class)
public class NewsCollectionTest {
    /**
     * Set by collect(), which must run before stillCollected() reads this account's id and token.
     */
    private LocalUser user;
    private NewsCollectionActivity screen;
    private XRecyclerView list;

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    /** Logs in a fresh account that collected n01..nN, n01 first. */
    private void collect(int count) {
        user = TestAccounts.login();
        for (int i = 1; i <= count; i++) {
            // Ids are zero-padded to two digits, so i = 3 gives n03. Each collect call is awaited,
            // which fixes the order of collection.
            TestAccounts.await(new NewsRepository().collectNews(String.format("n%02d", i), user.getPassportId(), user.getToken(), 1));
        }
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(NewsCollectionActivity.class, intent).setup().visible().get();
        list = screen.findViewById(R.id.recyclerView);
    }

    private int rows() {
        // The adapter counts one item beyond the news rows, so one is subtracted; ten news rows
        // mean an item count of 11.
        return list.getAdapter().getItemCount() - 1;
    }

    private View row(int position) {
        // Only positions that are currently laid out have a view; a position off screen returns
        // null.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private String title(int position) {
        // The first text found inside the row's root view is taken as its title.
        return Screens.texts(row(position).findViewById(R.id.root)).get(0);
    }

    private List<String> stillCollected() {
        List<String> ids = new ArrayList<>();
        // One page of up to 50 covers every test here, so this returns every id the backend still
        // holds.
        for (News n : TestAccounts.await(new NewsListRepository().fetchNewsList(user.getPassportId(), user.getToken(), 1, 50))) {
            ids.add(n.getId());
        }
        return ids;
    }

    private void pullDown() {
        // A downward drag from y 10 to y 400 within 300 milliseconds, with all events sharing one
        // down time, is the gesture used to trigger the list's pull-to-refresh.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 50, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 50, 400, 0));
    }

    @Test
    public void listsLoadsMoreRefreshesOpensAndCancelsAll() {
        collect(12);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(R.id.navigation_mine);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) f.getView().findViewById(R.id.collection).performClick();
        }
        open(Screens.nextStartedActivity());
        // The first page holds 10 of the 12 collected items; scrolling far down loads the
        // remaining 2.
        assertTrue(Screens.waitUntil(() -> rows() == 10));
        assertTrue(title(0).length() > 0);
        assertEquals("管理", ((TextView) screen.findViewById(R.id.tv_finish)).getText().toString());

        list.scrollBy(0, 100000);
        assertTrue(Screens.waitUntil(() -> rows() == 12));
        // The list is scrolled back to the top before the drag, and the refresh then returns it to
        // the first page of 10.
        list.scrollToPosition(0);
        Screens.settle(20);
        pullDown();
        assertTrue(Screens.waitUntil(() -> rows() == 10));

        row(0).findViewById(R.id.root).performClick();
        Intent article = Screens.nextStartedActivity();
        assertEquals(NewsActivity.class.getName(), article.getComponent().getClassName());
        // The top row is n12, the last one collected, so the list shows the newest collection
        // first.
        assertEquals("n12", article.getStringExtra("newId"));

        screen.findViewById(R.id.tv_finish).performClick();
        Screens.settle(20);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.checkbox).getVisibility());
        // The bottom checkbox selects every loaded row, and row 3 is checked as one of them.
        screen.findViewById(R.id.checkBox).performClick();
        Screens.settle(20);
        assertTrue(((CheckBox) row(3).findViewById(R.id.checkbox)).isChecked());
        screen.findViewById(R.id.tv_cancal_all).performClick();
        // Only the 10 loaded rows were selected, so 10 are cancelled. The 2 rows never loaded
        // remain, both in the reloaded list and on the backend.
        assertTrue(Screens.waitUntil(() -> "已取消 10 条收藏".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.waitUntil(() -> rows() == 2));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(2, stillCollected().size());
    }

    /** In manage mode a row tap toggles its selection; select all follows the rows; only the selected are cancelled. */
    @Test
    public void selectionInManageMode() {
        collect(3);
        open(new Intent(RuntimeEnvironment.getApplication(), NewsCollectionActivity.class));
        // With the newest first, the rows are n03, n02 and n01.
        assertTrue(Screens.waitUntil(() -> rows() == 3));
        TextView chooseAll = screen.findViewById(R.id.tv_choose_all);
        screen.findViewById(R.id.tv_finish).performClick();
        Screens.settle(20);

        // In manage mode, tapping a row's root or its checkbox both toggle selection. Neither
        // opens the article, which the null next activity confirms.
        row(0).findViewById(R.id.root).performClick();
        row(2).findViewById(R.id.checkbox).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Two of the three rows are selected, so the label still offers select all; selecting the
        // third changes it to select none.
        assertEquals("全选", chooseAll.getText().toString());
        row(1).findViewById(R.id.root).performClick();
        assertEquals("全不选", chooseAll.getText().toString());
        // With all rows selected, the bottom checkbox clears every row and the label returns to
        // select all.
        screen.findViewById(R.id.checkBox).performClick();
        Screens.settle(20);
        assertEquals("全选", chooseAll.getText().toString());
        assertFalse(((CheckBox) row(1).findViewById(R.id.checkbox)).isChecked());
        // Selecting all again and then clearing row 1 leaves rows 0 and 2 selected, so the label
        // goes back to select all.
        screen.findViewById(R.id.checkBox).performClick();
        row(1).findViewById(R.id.root).performClick();
        assertEquals("全选", chooseAll.getText().toString());

        // Row 1 is n02, the only unselected row, so it alone should remain after cancelling.
        String kept = title(1);
        screen.findViewById(R.id.tv_cancal_all).performClick();
        assertTrue(Screens.waitUntil(() -> rows() == 1));
        assertEquals(kept, title(0));
        // Pressing the manage button after cancelling must show select all and an unchecked
        // remaining row, so no selection carries over.
        screen.findViewById(R.id.tv_finish).performClick();
        Screens.settle(20);
        assertEquals("全选", chooseAll.getText().toString());
        assertFalse(((CheckBox) row(0).findViewById(R.id.checkbox)).isChecked());
        assertEquals(1, stillCollected().size());
        assertEquals("n02", stillCollected().get(0));
    }

    /** A row past the 300th has its own check, and a collected news without a cover shows and opens. */
    @Test
    public void rowsPastThe300thAndNewsWithoutCover() {
        List<News> saved = new ArrayList<>();
        for (int i = 0; i <= 300; i++) {
            // Gson builds each item from JSON with only an id and a title, so none has a cover
            // image.
            saved.add(new Gson().fromJson("{\"id\":\"c" + i + "\",\"title\":\"第" + i + "条\"}", News.class));
        }
        NewsCollectionsAdapter adapter = new NewsCollectionsAdapter(saved);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Binding position 300 checks that the adapter keeps a flag for every row; 301 items give
        // 301 flags, indices 0 to 300.
        adapter.onBindViewHolder(holder, 300);
        assertEquals(301, adapter.getCheckedFlags().length);
        // Outside manage mode, a tap opens the article for that row's id, c300.
        holder.itemView.findViewById(R.id.root).performClick();
        assertEquals("c300", Screens.nextStartedActivity().getStringExtra("newId"));
    }
}
