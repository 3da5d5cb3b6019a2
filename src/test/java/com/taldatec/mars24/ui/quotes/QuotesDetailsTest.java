/*
 * Robolectric tests of a coin's detail screen against TestBackend, which is started before every
 * test. openBitcoin builds the screen from a Coin parsed from JSON and waits until both the price
 * and the chart are filled. next checks that the last started intent is the expected screen and
 * builds it, and pickCurrency drives the currency popup. The tests cover the formatted price
 * block, the login gate on follow, the profile and all-exchanges screens, currency conversion in 万
 * and 亿 units, chart periods, and a follow state that the backend keeps across screens.
 */
package com.taldatec.mars24.ui.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.ui.quotes.details.AllExchangeActivity;
import com.taldatec.mars24.ui.quotes.details.CoinDetailsActivity;
import com.taldatec.mars24.ui.quotes.details.QuotesDetailsActivity;
import com.taldatec.mars24.utils.PriceFormatter;

import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J24: a coin's detail screen, with its profile and all-exchanges screens. */
@RunWith(RobolectricTestRunner.class)
public class QuotesDetailsTest {
    /**
     * One day in milliseconds; the month and year periods are 30 and 365 of these.
     */
    private static final long DAY = 86400000L;

    @Before
    public void startBackend() {
        // Every screen built in these tests asks the test backend, so it has to run before any
        // activity is built.
        TestBackend.start();
    }

    /** The screen as a Bitcoin row of the coin list opens it. */
    private static QuotesDetailsActivity openBitcoin() {
        // The Coin comes from JSON with the field names the row data carries; price_usd 6512.4 and
        // percent_change_24h 2.31 drive the price and change asserted below.
        Coin coin = new Gson().fromJson("{\"coin_id\":\"bitcoin\",\"symbol\":\"BTC\",\"name\":\"Bitcoin\",\"cn_name\":\"比特币\","
                + "\"en_name\":\"Bitcoin\",\"rank\":1,\"price_usd\":6512.4,\"percent_change_24h\":2.31,\"ifCollect\":0}", Coin.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesDetailsActivity.class).putExtra("coin", coin);
        QuotesDetailsActivity activity = Robolectric.buildActivity(QuotesDetailsActivity.class, intent).setup().visible().get();
        // Waiting for both the price text and the chart data means the coin info and the graph
        // requests have both answered before a test reads the screen.
        assertTrue(Screens.waitUntil(() -> text(activity, R.id.tv_coin_price).length() > 0
                && ((LineChart) activity.findViewById(R.id.area_chart)).getData() != null));
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends android.app.Activity> T next(Class<T> type) {
        Intent intent = Screens.nextStartedActivity();
        // Fails with the class names when the last click started some other screen, before
        // anything is built from the intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void pickCurrency(QuotesDetailsActivity activity, String currency) {
        activity.findViewById(R.id.coin_variety).performClick();
        // Clicking the currency label opens a PopupWindow; Robolectric's application shadow keeps
        // the latest one, whose content holds the choices.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.settle(20);
        // Every TextView whose text equals the currency is clicked; if none matches, nothing is
        // picked and the assert below fails.
        for (TextView item : Screens.find(picker, TextView.class)) {
            if (item.getText().toString().equals(currency)) {
                item.performClick();
            }
        }
        assertEquals(currency, text(activity, R.id.coin_variety));
    }

    @Test
    public void priceBlockExchangesProfileAndAllExchanges() {
        QuotesDetailsActivity activity = openBitcoin();
        assertEquals("Bitcoin 比特币", text(activity, R.id.tv_coin_name));
        // The CNY price is price_usd times the rate: 6512.4 × 6.52 = 42460.848, shown rounded to
        // two decimals as 42460.85.
        assertEquals("¥42460.85", text(activity, R.id.tv_coin_price));
        assertEquals("+2.31%", text(activity, R.id.tv_coin_change));
        // The volume is in 亿 (units of 10^8): the CNY 274.49亿 here is the USD 42.10亿 asserted
        // later, times 6.52 (42.10 × 6.52 ≈ 274.49).
        assertEquals("24h成交额 ¥274.49亿", text(activity, R.id.tv_measure));
        assertEquals("流通市值 ¥7345.73亿", text(activity, R.id.tv_limit));
        // The day's high and low are checked only by their prefix, since their numbers are not
        // fixed here.
        assertTrue(text(activity, R.id.tv_height).startsWith("24h最高 ¥"));
        assertTrue(text(activity, R.id.tv_low).startsWith("24h最低 ¥"));
        // The detail screen lists 5 exchanges, while the all-exchanges screen below lists 8.
        assertTrue(Screens.waitUntil(() -> QuotesScreens.rows(activity.findViewById(R.id.rv_deal)) == 5));
        assertTrue(Screens.shows(activity.findViewById(R.id.rv_deal), "Alpha Exchange"));

        activity.findViewById(R.id.quotes_collect).performClick();
        // Without a logged-in user, the follow button opens the login screen instead of changing
        // the follow state.
        assertEquals("follow needs login", LoginActivity.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.base_layout).performClick();
        // Tapping the coin block opens its profile; the decor view gathers every text on that
        // screen.
        View profile = next(CoinDetailsActivity.class).getWindow().getDecorView();
        assertTrue(Screens.texts(profile).containsAll(List.of("比特币（Bitcoin）", "2009-01-03", "https://bitcoin.example", "Bitcoin")));

        activity.findViewById(R.id.tv_select_all).performClick();
        AllExchangeActivity all = next(AllExchangeActivity.class);
        XRecyclerView exchanges = all.findViewById(R.id.rv_deal);
        assertTrue(Screens.waitUntil(() -> QuotesScreens.rows(exchanges) == 8));
        assertTrue(Screens.texts(exchanges).contains("Alpha Exchange BTC/USDT"));
        // The second text in the list is the first row's price, in ¥ because this screen was
        // opened from the detail screen in its default currency.
        assertTrue(Screens.texts(exchanges).get(1).startsWith("¥"));
    }

    /** With the coin id alone the exchanges show in USD; with no coin id a pull asks nothing. */
    @Test
    public void allExchangesWithoutTheirExtras() {
        // The bare intent is used twice: a copy with only coinId for the first screen, and the
        // original with no extras for the second.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllExchangeActivity.class);
        XRecyclerView exchanges = Robolectric.buildActivity(AllExchangeActivity.class, new Intent(intent).putExtra("coinId", "bitcoin"))
                .setup().visible().get().findViewById(R.id.rv_deal);
        assertTrue(Screens.waitUntil(() -> QuotesScreens.rows(exchanges) == 8));
        // With no currency passed along, the prices come in $.
        assertTrue(Screens.texts(exchanges).get(1).startsWith("$"));

        XRecyclerView none = Robolectric.buildActivity(AllExchangeActivity.class, intent).setup().visible().get().findViewById(R.id.rv_deal);
        // A 120 dp drag from the top is a pull to refresh; the list stays empty because no coin id
        // means no request.
        QuotesScreens.drag(none, 120);
        assertEquals(0, QuotesScreens.rows(none));
    }

    @Test
    public void pricesFollowTheChosenCurrencyInWanAndYi() {
        // Below 10^4 a price stays plain with two decimals, 10000 itself included; 25000 ÷ 10^4
        // gives 2.50万 and 350000000 ÷ 10^8 gives 3.50亿.
        assertEquals("10000.00", PriceFormatter.formatPrice(10000));
        assertEquals("2.50万", PriceFormatter.formatPrice(25000));
        assertEquals("3.50亿", PriceFormatter.formatPrice(350000000));

        QuotesDetailsActivity activity = openBitcoin();
        pickCurrency(activity, "USD");
        // In USD the raw price_usd is shown with two decimals.
        assertEquals("$6512.40", text(activity, R.id.tv_coin_price));
        assertEquals("24h成交额 $42.10亿", text(activity, R.id.tv_measure));
        pickCurrency(activity, "BTC");
        // Priced in itself a coin is worth exactly 1, shown with eight decimals.
        assertEquals("1.00000000 BTC", text(activity, R.id.tv_coin_price));
        pickCurrency(activity, "ETH");
        // The ETH price is the coin's USD price divided by 452.18, about 14.40, formatted with
        // Locale.US so the decimal sign is a point.
        assertEquals(String.format(Locale.US, "%.8f ETH", 6512.4 / 452.18), text(activity, R.id.tv_coin_price));

        activity.findViewById(R.id.tv_select_all).performClick();
        XRecyclerView exchanges = next(AllExchangeActivity.class).findViewById(R.id.rv_deal);
        assertTrue(Screens.waitUntil(() -> QuotesScreens.rows(exchanges) == 8));
        // The exchanges screen keeps the chosen ETH unit, so a row price comes out near 14 with
        // eight decimals.
        assertTrue(Screens.texts(exchanges).get(1).matches("14\\.\\d{8} ETH"));
    }

    /** The chart's points start about the period before now, and its labels suit the period. */
    private static void assertChartCovers(LineChart chart, long period, String labelPattern) {
        // The first point of the first data set is the oldest, and its x value is a time in epoch
        // milliseconds.
        List<Entry> points = ((LineDataSet) chart.getData().getDataSets().get(0)).getValues();
        long age = System.currentTimeMillis() - (long) points.get(0).getX();
        // The upper bound allows 600000 ms (10 minutes) of slack past the period.
        assertTrue("within the period", age <= period + 600000L);
        // For a day, the lower bound is 86400000 × 9 / 10 − 3600000 = 74160000 ms, about 20.6
        // hours.
        assertTrue("covering the period", age >= period * 9 / 10 - 3600000L);
        // The first point is labelled through the axis's own formatter, so the pattern checks the
        // format that the chosen period sets.
        String label = chart.getXAxis().getValueFormatter().getFormattedValue(points.get(0).getX(), chart.getXAxis());
        assertTrue(label, label.matches(labelPattern));
    }

    @Test
    public void chartPeriodsAreTheLastDayMonthAndYear() {
        QuotesDetailsActivity activity = openBitcoin();
        LineChart chart = activity.findViewById(R.id.area_chart);
        assertChartCovers(chart, DAY, "\\d\\d:\\d\\d");
        // Each entry holds a radio button id, a period length and a label pattern; the day comes
        // last to show switching back works.
        Object[][] periods = {{R.id.m_rb, 30 * DAY, "\\d\\d-\\d\\d"}, {R.id.y_rb, 365 * DAY, "\\d{4}-\\d\\d"},
                {R.id.d_rb, DAY, "\\d\\d:\\d\\d"}};
        for (Object[] period : periods) {
            Object before = chart.getData();
            activity.findViewById((Integer) period[0]).performClick();
            // The check is by identity, so it passes only once the screen has put a new data
            // object into the chart.
            assertTrue(Screens.waitUntil(() -> chart.getData() != before));
            assertChartCovers(chart, (Long) period[1], (String) period[2]);
        }
    }

    @Test
    public void followAndUnfollowAreKeptByTheBackend() {
        LocalUser user = QuotesScreens.login();
        QuotesDetailsActivity activity = openBitcoin();
        ImageView follow = activity.findViewById(R.id.quotes_collect);
        // getCreatedFromResId tells which drawable resource the icon was set from.
        assertEquals(R.drawable.iv_collect, shadowOf(follow.getDrawable()).getCreatedFromResId());
        follow.performClick();
        assertTrue(Screens.waitUntil(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.iv_collected, shadowOf(follow.getDrawable()).getCreatedFromResId());
        // The backend is read directly through the Retrofit service, blocking for the first
        // answer, so the result doesn't depend on the screen.
        assertEquals(1, RetrofitClient.getService(0).getCoinInfo("bitcoin", user.getPassportId()).blockingFirst().obj.getIfCollect());

        // opened again from the same row, the screen takes the state from the backend
        ImageView again = openBitcoin().findViewById(R.id.quotes_collect);
        // The screen takes the follow state from the backend asynchronously, so the icon is waited
        // for rather than read at once.
        assertTrue(Screens.waitUntil(() -> shadowOf(again.getDrawable()).getCreatedFromResId() == R.drawable.iv_collected));
        again.performClick();
        assertTrue(Screens.waitUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.iv_collect, shadowOf(again.getDrawable()).getCreatedFromResId());
        // Unfollowing clears the flag on the backend too.
        assertEquals(0, RetrofitClient.getService(0).getCoinInfo("bitcoin", user.getPassportId()).blockingFirst().obj.getIfCollect());
    }
}
