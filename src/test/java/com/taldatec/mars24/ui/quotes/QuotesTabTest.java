/*
 * Robolectric tests of MainActivity's quotes tab against TestBackend. Before each test
 * MainActivity is built and the tab opened through QuotesScreens, which waits for the per-coin
 * tabs. Pages are then reached by pager position: 0 the followed list, 1 the change ranking, 2 all
 * coins, 3 and on one tab per coin. The tests cover the followed list's login gate and reloads,
 * paging of the market list after a pull and after a login, the sort toggle on reselect, and a
 * coin tab's chart and exchange details.
 */
package com.taldatec.mars24.ui.quotes;

import static com.taldatec.mars24.ui.quotes.QuotesScreens.list;
import static com.taldatec.mars24.ui.quotes.QuotesScreens.page;
import static com.taldatec.mars24.ui.quotes.QuotesScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.GraphBean;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.ui.main.MainActivity;
import com.taldatec.mars24.ui.quotes.details.QuotesDetailFragment;
import com.taldatec.mars24.ui.quotes.details.QuotesDetailsActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21 and J22: the quotes tab's coin lists and its per-coin tabs. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTabTest {
    /**
     * Rebuilt before every test along with the quotes root below, so no test sees another's
     * screens.
     */
    private MainActivity main;
    private View quotes;

    @Before
    public void openQuotesTab() {
        TestBackend.start();
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
        quotes = QuotesScreens.openQuotesTab(main);
    }

    private static String firstRowName(View page) {
        List<String> texts = Screens.texts(page);
        // Finds the first text starting with "No.", the rank label, and returns the text after it,
        // the row's coin name; it throws when no rank label is shown.
        return texts.get(texts.indexOf(texts.stream().filter(t -> t.startsWith("No.")).findFirst().get()) + 1);
    }

    @Test
    public void followedListNeedsLoginAndFillsFromTheMarket() {
        assertEquals("自选", QuotesScreens.tabs(quotes).getTitleView(0).getText().toString());
        View followed = page(main, quotes, 0);
        // Logged out, the followed page shows a prompt with a login button, which opens the login
        // screen.
        assertTrue(Screens.waitUntil(() -> Screens.shows(followed, "登录后查看自选币种")));
        followed.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());

        // The login happens after the screens exist, so the followed and market lists have to
        // reload from the stored session.
        LocalUser user = QuotesScreens.login();
        assertTrue("empty followed list", Screens.waitUntil(() -> Screens.shows(followed, "还没有自选币种")));
        // the market list that the login reloads has come back (a person looks before tapping)
        View all = page(main, quotes, 2);
        XRecyclerView allList = list(all);
        // 20 rows is the market list's first page.
        assertTrue(Screens.waitUntil(() -> rows(allList) == 20));
        followed.findViewById(R.id.goMarket).performClick();
        // The empty-list button moves the pager to position 2, the all-coins page.
        assertEquals(2, QuotesScreens.pager(quotes).getCurrentItem());

        // all coins by rank, the price in CNY by the finance rate (6512.4 USD x 6.52), the volume in 亿
        assertEquals(20, rows(allList));
        assertTrue(Screens.texts(all).containsAll(List.of("No.1", "Bitcoin 比特币", "¥42460.85", "2.31%", "¥ 42.10亿")));
        QuotesScreens.scrollToEnd(allList);
        // 21 coins in all, so the second page adds one row and a third finds none.
        assertTrue("second page", Screens.waitUntil(() -> rows(allList) == 21));
        QuotesScreens.scrollToEnd(allList);
        assertTrue("no third page", Screens.waitUntil(() -> Screens.shows(all, "没有更多了")));
        assertEquals(21, rows(allList));

        // follow Ethereum on its detail screen; the followed list reloads with it
        allList.scrollToPosition(0);
        Screens.settle(20);
        allList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = Screens.nextStartedActivity();
        assertEquals(QuotesDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The user is logged in, so this follow goes to the backend instead of the login screen.
        Robolectric.buildActivity(QuotesDetailsActivity.class, detail).setup().visible().get()
                .findViewById(R.id.quotes_collect).performClick();
        XRecyclerView followedList = list(followed);
        // Both one row and a shown list are waited for, since the empty-state view gives way to
        // the list.
        assertTrue(Screens.waitUntil(() -> rows(followedList) == 1 && followedList.isShown()));
        assertEquals("Ethereum 以太坊", firstRowName(followed));

        // Bitcoin followed elsewhere shows after a pull, in rank order
        assertEquals(1, RetrofitClient.getService(0).addCoinCollect("bitcoin", 1, user.getPassportId(), user.getToken()).blockingFirst().code);
        QuotesScreens.drag(followedList, 120);
        assertTrue(Screens.waitUntil(() -> rows(followedList) == 2));
        // Bitcoin comes before Ethereum although it was followed later: the rows are in rank
        // order.
        assertEquals("Bitcoin 比特币", firstRowName(followed));
        QuotesScreens.scrollToEnd(list(followed));
        assertTrue(Screens.waitUntil(() -> Screens.shows(followed, "已没有更多自选行情，您可以去市场添加")));
    }

    /** 21 coins: page 1 holds 20; after a pull or a login's reload, scrolling on asks page 2 again. */
    @Test
    public void marketListPagesOnFromPageOneAfterAPullAndAfterALogin() {
        // Tapping the tab selects the page, which makes it load.
        QuotesScreens.tapTab(quotes, 2);
        XRecyclerView all = list(page(main, quotes, 2));
        assertTrue(Screens.waitUntil(() -> rows(all) == 20));
        // Scrolling far past the end asks for page 2.
        all.scrollBy(0, 100000);
        assertTrue(Screens.waitUntil(() -> rows(all) == 21));
        all.scrollToPosition(0);
        Screens.settle(20);
        // The pull drops back to page 1, and the next scroll must ask for page 2 again instead of
        // page 3.
        QuotesScreens.drag(all, 120);
        assertTrue("the pull shows page 1", Screens.waitUntil(() -> rows(all) == 20));
        all.scrollBy(0, 100000);
        assertTrue("then page 2", Screens.waitUntil(() -> rows(all) == 21));

        all.scrollToPosition(0);
        // The login's reload resets paging the same way.
        QuotesScreens.login();
        assertTrue("the login shows page 1", Screens.waitUntil(() -> rows(all) == 20));
        all.scrollBy(0, 100000);
        assertTrue("then page 2", Screens.waitUntil(() -> rows(all) == 21));
    }

    @Test
    public void changeTabSortsByTheDayChangeAndReselectToggles() {
        // The page is taken before the tap, and the wait is for a rank label to show once the
        // ranking has loaded.
        View change = page(main, quotes, 1);
        QuotesScreens.tapTab(quotes, 1);
        assertTrue(Screens.waitUntil(() -> Screens.shows(change, "No.18")));
        assertEquals("highest rise first", "Ontology 本体", firstRowName(change));
        // The tab title shows the sort direction, so its text is kept to compare after each
        // toggle.
        CharSequence descending = QuotesScreens.tabs(quotes).getTitleView(1).getText();

        // Tapping the selected tab again flips the order.
        QuotesScreens.tapTab(quotes, 1);
        assertTrue(Screens.waitUntil(() -> Screens.shows(change, "No.16")));
        assertEquals("deepest fall first", "Zcash 零币", firstRowName(change));
        assertFalse("the icon turns", descending.equals(QuotesScreens.tabs(quotes).getTitleView(1).getText()));
        assertEquals(20, rows(list(change)));

        // A third tap brings back the first order and its title.
        QuotesScreens.tapTab(quotes, 1);
        assertTrue(Screens.waitUntil(() -> "Ontology 本体".equals(firstRowName(change))));
        assertEquals(descending, QuotesScreens.tabs(quotes).getTitleView(1).getText());
        // Leaving for another tab and coming back is a selection, not a reselection, so the order
        // does not flip.
        QuotesScreens.tapTab(quotes, 2);
        QuotesScreens.tapTab(quotes, 1);
        assertEquals("the order stays", "Ontology 本体", firstRowName(change));
    }

    @Test
    public void coinTabShowsTheDayChartAndTheTappedExchange() {
        assertEquals("BTC", QuotesScreens.tabs(quotes).getTitleView(3).getText().toString());
        QuotesScreens.tapTab(quotes, 3);
        View btc = page(main, quotes, 3);
        XRecyclerView exchanges = list(btc);
        LineChart chart = btc.findViewById(R.id.chart);
        // Both the 8 exchanges and the day chart must have loaded.
        assertTrue(Screens.waitUntil(() -> rows(exchanges) == 8 && chart.getData() != null));

        // the chart holds the last 24 hours' points, each once
        List<Entry> points = ((LineDataSet) chart.getData().getDataSets().get(0)).getValues();
        long now = System.currentTimeMillis();
        // A day holds at least 24 points.
        assertTrue(points.size() >= 24);
        for (int i = 0; i < points.size(); i++) {
            // Each point is at most a day old, with 600000 ms (10 minutes) of slack.
            assertTrue(now - points.get(i).getX() < 86400000L + 600000L);
            // Strictly rising x values mean the points are sorted and no time appears twice.
            assertTrue(i == 0 || points.get(i).getX() > points.get(i - 1).getX());
        }

        // the first exchange's details, then the tapped one's, its price in CNY as in its row
        assertEquals("Alpha Exchange", ((TextView) btc.findViewById(R.id.marketName)).getText().toString());
        View beacon = exchanges.findViewHolderForAdapterPosition(1).itemView;
        // The row's texts are read before the click; the first three are the exchange name, the
        // pair and the price.
        List<String> row = Screens.texts(beacon);
        beacon.performClick();
        Screens.settle(20);
        assertEquals(List.of("Beacon", "BTC/USDT"), row.subList(0, 2));
        assertEquals("Beacon", ((TextView) btc.findViewById(R.id.marketName)).getText().toString());
        // The details price has to match the row's own price text.
        assertEquals(row.get(2), ((TextView) btc.findViewById(R.id.price)).getText().toString());
        assertTrue(Screens.shows(btc, "BTC/USDT"));

        // coming back to the tab does not load the list again
        QuotesScreens.tapTab(quotes, 4);
        QuotesScreens.tapTab(quotes, 3);
        // 500 ms gives a reload time to show; the count staying 8 means none happened.
        Screens.settle(500);
        assertEquals(8, rows(exchanges));

        // an answer with no point in the last day draws an empty line
        ((QuotesDetailFragment) QuotesScreens.fragment(main, quotes, 3))
                .showGraph(new Gson().fromJson("{\"price_usd\":[[\"1500000000000\",\"4100.5\"]]}", GraphBean.class));
        assertTrue(((LineDataSet) chart.getData().getDataSets().get(0)).getValues().isEmpty());
    }
}
