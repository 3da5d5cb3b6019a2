/*
 * Robolectric tests of coin search, reached from the quotes tab and run against TestBackend.
 * search puts a keyword in the box and fires the keyboard's search action, the one trigger these
 * tests rely on. The first test goes through blank input, a match with a single page, no match
 * with its tip view, and opening a result's detail screen. The second opens the search screen
 * directly and checks that a recreated screen keeps one search box that still searches.
 */
package com.taldatec.mars24.ui.quotes;

import static com.taldatec.mars24.ui.quotes.QuotesScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.data.bean.SearchBean;
import com.taldatec.mars24.ui.main.MainActivity;
import com.taldatec.mars24.ui.quotes.details.QuotesDetailsActivity;
import com.taldatec.mars24.ui.quotes.search.QuotesSearchActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J23: coin search from the quotes tab. */
@RunWith(RobolectricTestRunner.class)
public class QuotesSearchTest {

    private static void search(EditText box, String keyword) {
        box.setText(keyword);
        // Setting the text alone does not search, as the first test asserts; the search editor
        // action is what starts it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchOnTheKeyboardActionOpensTheCoin() {
        TestBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
        QuotesScreens.openQuotesTab(main).findViewById(R.id.search).performClick();
        Intent intent = Screens.nextStartedActivity();
        assertEquals(QuotesSearchActivity.class.getName(), intent.getComponent().getClassName());
        QuotesSearchActivity activity = Robolectric.buildActivity(QuotesSearchActivity.class, intent).setup().visible().get();
        View screen = activity.getWindow().getDecorView();
        assertTrue(Screens.shows(screen, "行情搜索"));
        EditText box = activity.findViewById(R.id.et_search);
        XRecyclerView results = activity.findViewById(R.id.recyclerView);
        View tip = activity.findViewById(R.id.tip);

        box.setText("bit");
        // 500 ms gives a search started by typing time to answer, so the zero below means none was
        // made.
        Screens.settle(500);
        assertEquals("typing alone does not search", 0, rows(results));
        // A keyword of only spaces is treated as empty and answered with a toast instead of a
        // request.
        search(box, "  ");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        search(box, "bit");
        assertTrue(Screens.waitUntil(() -> rows(results) == 2));
        assertTrue(Screens.texts(results).containsAll(List.of("Bitcoin/比特币", "Bitcoin Cash/比特币现金")));
        // The two results fill a single page, so asking for more adds nothing and the footer shows
        // the no-more text.
        QuotesScreens.scrollToEnd(results);
        assertTrue("load-more finds no second page", Screens.waitUntil(() -> Screens.shows(results, "没有更多了")));
        assertEquals(2, rows(results));

        search(box, "nosuchcoin");
        // With no match the tip view shows in place of the list.
        assertTrue(Screens.waitUntil(tip::isShown));
        assertFalse(results.isShown());

        search(box, "ethereum");
        // A later match has to swap the list back in and hide the tip.
        assertTrue(Screens.waitUntil(() -> rows(results) == 2 && results.isShown()));
        assertFalse(tip.isShown());
        // The row at adapter position 1 is clicked, and its Coin travels in the detail intent
        // under the "coin" extra.
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = Screens.nextStartedActivity();
        assertEquals(QuotesDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ethereum-classic", detail.<Coin>getParcelableExtra("coin").getCoin_id());
    }

    @Test
    public void aRecreatedScreenKeepsOneSearch() {
        TestBackend.start();
        SearchBean bean = new SearchBean();
        bean.setType("QUOTES");
        // The screen is opened directly with a SearchBean of type QUOTES under "COIN_SEARCH_TYPE",
        // as a caller passes the search kind.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesSearchActivity.class).putExtra("COIN_SEARCH_TYPE", bean);
        // recreate() destroys and rebuilds the activity as on a configuration change, passing its
        // saved state to the new instance.
        QuotesSearchActivity activity = Robolectric.buildActivity(QuotesSearchActivity.class, intent).setup().visible().recreate().get();
        // Exactly one EditText: rebuilding from saved state must not leave a second search box on
        // the screen.
        assertEquals(1, Screens.find(activity.getWindow().getDecorView(), EditText.class).size());
        XRecyclerView results = activity.findViewById(R.id.recyclerView);
        search(activity.findViewById(R.id.et_search), "bit");
        assertTrue(Screens.waitUntil(() -> rows(results) == 2));
    }
}
