/*
 * Tests the news search screen: hot-word chips, keyword search with load-more, history kept in
 * Hawk under "VISITOR", refusal of empty input, the no-match tip and chip wrapping. open builds
 * the activity and waits for the hot words. chips reads texts only while a box is shown, so a
 * hidden box counts as empty. search sets the keyword and fires IME_ACTION_SEARCH as the
 * keyboard's search key would. showsRows expects a shown list with no header and one footer.
 */
package com.taldatec.mars24.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.hawk.Hawk;
import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.ui.main.MainActivity;
import com.taldatec.mars24.ui.news.search.NewsSearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J15: news search with hot words, history, keyword search with load-more, and the empty-result tip. */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchTest {
    private NewsSearchActivity screen;

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(NewsSearchActivity.class, intent).setup().visible().get();
        assertTrue("hot words", Screens.waitUntil(() -> chips(R.id.ll_hot_root).size() > 0));
    }

    private XRecyclerView results() {
        return screen.findViewById(R.id.recyclerView);
    }

    private List<String> chips(int root) {
        View box = screen.findViewById(root);
        // A hidden box returns an empty list rather than its stale texts.
        return box.isShown() ? Screens.texts(box) : new ArrayList<>();
    }

    private void clickChip(int root, String word) {
        for (TextView chip : Screens.find(screen.findViewById(root), TextView.class)) {
            if (chip.getText().toString().equals(word)) {
                chip.performClick();
                return;
            }
        }
        throw new AssertionError("no chip " + word);
    }

    private void search(String keyword) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(keyword);
        // Calling onEditorAction directly runs the field's editor-action handling without a
        // keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private boolean showsRows(int rows) {
        // The extra item is the footer.
        return results().isShown() && results().getAdapter().getItemCount() == rows + 1;
    }

    @Test
    public void searchByHotWordKeywordAndHistoryWithLoadMore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The main screen's search button must start NewsSearchActivity with SEARCH_TYPE set to
        // TYPE_NEWS, and the test then opens it with that same intent.
        main.findViewById(R.id.search).performClick();
        Intent intent = Screens.nextStartedActivity();
        assertEquals(NewsSearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("TYPE_NEWS", intent.getStringExtra("SEARCH_TYPE"));
        open(intent);
        assertEquals(7, chips(R.id.ll_hot_root).size());
        assertTrue(chips(R.id.ll_hot_root).contains("比特币"));
        // History starts empty in each test.
        assertEquals(0, chips(R.id.ll_history_root).size());

        clickChip(R.id.ll_hot_root, "区块链");
        assertTrue("hot word results", Screens.waitUntil(() -> showsRows(8)));
        assertTrue(Screens.texts(Reader.row(results(), 0)).get(0).contains("区块链"));

        // This keyword matches enough news for 20 rows, then 30 after load-more, and then the
        // no-more footer.
        search("。");
        assertTrue("keyword results", Screens.waitUntil(() -> showsRows(20)));
        Reader.scrollToEnd(results());
        assertTrue("more results", Screens.waitUntil(() -> showsRows(30)));
        Reader.scrollToEnd(results());
        assertTrue("no more", Screens.waitUntil(() -> Screens.shows(results(), "没有更多了")));

        ((EditText) screen.findViewById(R.id.et_search)).setText("");
        // History holds only the typed keyword, so the hot-word search before it was not recorded.
        assertTrue("history", Screens.waitUntil(() -> chips(R.id.ll_history_root).equals(Arrays.asList("。"))));
        clickChip(R.id.ll_history_root, "。");
        assertTrue("history results", Screens.waitUntil(() -> showsRows(20)));
        Reader.scrollToEnd(results());
        // Reached through history, the search starts again from page 1 with 20 rows, and load-more
        // reaches 30.
        assertTrue("a new search pages on from page 1", Screens.waitUntil(() -> showsRows(30)));

        ((EditText) screen.findViewById(R.id.et_search)).setText("");
        assertTrue(Screens.waitUntil(() -> chips(R.id.ll_history_root).size() == 1));
        // Clearing must empty both the chips on screen and the list stored in Hawk.
        screen.findViewById(R.id.iv_clear).performClick();
        assertEquals(0, chips(R.id.ll_history_root).size());
        assertEquals(0, Hawk.get("VISITOR", new ArrayList<String>()).size());
    }

    @Test
    public void emptyKeywordIsRefusedAndANoMatchSearchShowsTheTip() {
        open(new Intent().putExtra("SEARCH_TYPE", "TYPE_NEWS"));
        // A keyword of spaces only is refused with a toast.
        search("  ");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        search("没有这样的新闻");
        // With no match, the tip shows, and both the result list and ll_search_root are GONE.
        assertTrue("tip", Screens.waitUntil(() -> screen.findViewById(R.id.tip).isShown()));
        assertEquals("没有找到相关内容", ((TextView) screen.findViewById(R.id.tip)).getText().toString());
        assertEquals(View.GONE, results().getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_search_root).getVisibility());
    }

    @Test
    public void historyKeepsTheFiveLatestKeywordsNewestFirst() {
        open(new Intent().putExtra("SEARCH_TYPE", "TYPE_NEWS"));
        // Seven searches with one repeat. The history keeps five entries, newest first, and the
        // repeated word moves to the front without a duplicate, so the oldest, the first word,
        // drops out.
        for (String word : new String[]{"挖矿", "钱包", "稳定币", "链游", "交易所", "智能合约", "稳定币"}) {
            search(word);
            Screens.settle(30);
        }
        assertEquals(Arrays.asList("稳定币", "智能合约", "交易所", "链游", "钱包"), Hawk.get("VISITOR"));
        ((EditText) screen.findViewById(R.id.et_search)).setText("");
        assertTrue(Screens.waitUntil(() -> chips(R.id.ll_history_root).equals(Arrays.asList("稳定币", "智能合约", "交易所", "链游", "钱包"))));
    }

    @Test
    @Config(qualifiers = "w200dp")
    public void hotWordsWrapIntoRowsSideBySideOnANarrowScreen() {
        open(new Intent().putExtra("SEARCH_TYPE", "TYPE_NEWS"));
        // On a 200dp screen, the chips inside the first child of the hot-word box must sit on
        // exactly two distinct tops, and each chip's bottom must stay within that child's height.
        View flow = ((ViewGroup) screen.findViewById(R.id.ll_hot_root)).getChildAt(0);
        Set<Integer> rows = new HashSet<>();
        for (TextView chip : Screens.find(flow, TextView.class)) {
            rows.add(chip.getTop());
            assertTrue(chip.getText() + " inside the box", chip.getBottom() <= flow.getHeight());
        }
        assertEquals(2, rows.size());
    }
}
