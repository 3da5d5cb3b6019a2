/*
 * Tests the news tab of MainActivity: channel lists with refresh and load-more, the error view, ad
 * rows on the latest channel, a rebound card, the headline banner, topics and the ad browser. Each
 * test starts the backend and builds a visible MainActivity. The helpers go from the
 * MainNewsFragment tab to the NewsFragment child whose CHANNEL_ID argument matches, then wait
 * until its list has loaded. Adapter counts are written as header + rows + footer. In the latest
 * channel, the first page has 1 header and 23 rows (20 news and 3 ads), and load-more grows it to
 * 33 rows. Channel 2 and the topic list have no header.
 */
package com.taldatec.mars24.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.base.BaseViewHolder;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.databinding.NewsCardBinding;
import com.taldatec.mars24.ui.login.shareandlogin.b.ShareData;
import com.taldatec.mars24.ui.main.MainActivity;
import com.taldatec.mars24.ui.news.detail.WebActivity;
import com.taldatec.mars24.ui.news.news.NewsActivity;
import com.taldatec.mars24.ui.news.news.NewsFragment;
import com.taldatec.mars24.ui.news.news.NewsListAdapter;
import com.taldatec.mars24.ui.news.news.TopicTypeActivity;
import com.taldatec.mars24.ui.news.news.newslist.NewsPresenter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7-J9 and J16: the news tab's channels, headline banner, topics and ad rows. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    private MainActivity main;

    @Before
    public void openNewsTab() {
        TestBackend.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private Fragment newsTab() {
        // Scans the tab's fragments for the first MainNewsFragment and fails the test with an
        // AssertionError if none is attached.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MainNewsFragment) {
                return tab;
            }
        }
        throw new AssertionError("no news tab");
    }

    private NewsFragment page(int channelId) {
        for (Fragment page : newsTab().getChildFragmentManager().getFragments()) {
            // Every NewsFragment is expected to carry arguments with CHANNEL_ID; the first one
            // that matches is returned.
            if (page instanceof NewsFragment && page.getArguments().getInt("CHANNEL_ID") == channelId) {
                return (NewsFragment) page;
            }
        }
        throw new AssertionError("no channel " + channelId);
    }

    private XRecyclerView channel(int channelId) {
        XRecyclerView list = page(channelId).getView().findViewById(R.id.recyclerView);
        // More than two items means at least one row beyond the header and footer in channel 0, or
        // two rows in a channel without a header.
        assertTrue("channel " + channelId + " rows", Screens.waitUntil(() -> list.getAdapter().getItemCount() > 2));
        return list;
    }

    /** The title of each row after the header (the footer left out). */
    private static List<String> titles(XRecyclerView list, int headers) {
        List<String> titles = new ArrayList<>();
        // Starts after the header rows and stops before the last item, the footer. With 1 + 23 + 1
        // = 25 items and one header, indices 1 to 23 give 23 titles.
        for (int i = headers; i < list.getAdapter().getItemCount() - 1; i++) {
            titles.add(Screens.texts(Reader.row(list, i)).get(0));
        }
        return titles;
    }

    @Test
    public void channelsListTheirNewsWithRefreshAndLoadMore() {
        XRecyclerView latest = channel(0);
        List<String> first = titles(latest, 1);
        // 23 rows are 20 news and 3 ads, as the ad test below shows with rows.size() - 3.
        assertEquals(23, first.size());
        assertEquals("比特币重回 6500 美元上方，市场情绪回暖", first.get(0));

        Reader.scrollToEnd(latest);
        // Load-more appends 10 rows, for 1 + 33 + 1 items in all.
        assertTrue("older news", Screens.waitUntil(() -> latest.getAdapter().getItemCount() == 1 + 33 + 1));
        List<String> all = titles(latest, 1);
        // The first page must stay unchanged and in order ahead of the appended rows.
        assertEquals(first, all.subList(0, 23));
        assertEquals("链游公会模式的兴起与隐忧", all.get(32));

        Reader.pullDown(latest);
        // Pull-down replaces the list with page 1 again, back to 23 rows.
        assertTrue("refreshed", Screens.waitUntil(() -> latest.getAdapter().getItemCount() == 1 + 23 + 1));

        ((ViewPager) newsTab().getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        XRecyclerView industry = channel(2);
        assertEquals("区块链供应链金融试点扩大至十个城市", titles(industry, 0).get(0));
        assertEquals(5, titles(industry, 0).size());
        // The row starts NewsActivity with url, newId, channelId and a ShareData. The share URL
        // names a different page from the in-app URL.
        Reader.row(industry, 0).performClick();
        Intent article = Screens.nextStartedActivity();
        assertEquals(NewsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://m.newsportal.example/details-app.html?id=n02&channelId=2", article.getStringExtra("url"));
        assertEquals("n02", article.getStringExtra("newId"));
        assertEquals(2, article.getIntExtra("channelId", -1));
        ShareData share = (ShareData) article.getSerializableExtra("sharebean");
        assertEquals("区块链供应链金融试点扩大至十个城市", share.getTitle());
        assertEquals("http://m.newsportal.example/details.html?id=n02&channelId=2", share.getUrl());
    }

    /** A channel whose news could not be had shows the error view; a tap on it loads the channel again. */
    @Test
    public void theErrorViewLoadsTheChannelAgain() {
        XRecyclerView latest = channel(0);
        NewsFragment page = page(0);
        Reader.scrollToEnd(latest);
        assertTrue(Screens.waitUntil(() -> latest.getAdapter().getItemCount() == 1 + 33 + 1));
        // what NewsPresenter calls when the request fails
        page.showError();
        View error = page.getView().findViewById(R.id.ll_error_refresh);
        assertFalse(latest.isShown());
        // A tap on the error view must hide it and show the list again. The list then holds page
        // 1, 1 + 23 + 1 items, in place of the 33 rows loaded before.
        error.performClick();
        assertTrue("loaded again", Screens.waitUntil(latest::isShown));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("page 1 in place of the list", 1 + 23 + 1, latest.getAdapter().getItemCount());
    }

    @Test
    public void adsSitAfterEveryFourNewsOnTheFirstPageOfTheLatestChannelOnly() {
        XRecyclerView latest = channel(0);
        List<String> rows = titles(latest, 1);
        // Each ad follows four news. Titles 0 to 3 are news and 4 is an ad, 5 to 8 are news and 9
        // is an ad, 10 to 13 are news and 14 is an ad.
        assertEquals("注册即送 50 NST", rows.get(4));
        assertEquals("邀请好友，双方得奖励", rows.get(9));
        assertEquals("行情提醒功能上线", rows.get(14));
        assertEquals(20, rows.size() - 3);
        Reader.scrollToEnd(latest);
        assertTrue(Screens.waitUntil(() -> latest.getAdapter().getItemCount() == 1 + 33 + 1));
        // Titles 23 to 32 come from load-more, and no ad may appear among them.
        assertFalse(titles(latest, 1).subList(23, 33).contains("注册即送 50 NST"));
    }

    /** A first page of the latest channel with fewer than twelve news shows them, with the ads that have four news before them. */
    @Test
    public void aShortFirstPageShowsItsNewsWithTheAdsThatFit() {
        XRecyclerView latest = channel(0);
        // A second presenter writes into the same channel 0 fragment. The expected 12 rows keep
        // ads only at 4 and 9, each after four news.
        new NewsPresenter(page(0), new MarketRepository(), 0).loadNews(1, 10, 0);
        assertTrue(Screens.waitUntil(() -> latest.getAdapter().getItemCount() == 1 + 12 + 1));
        assertTrue(latest.isShown());
        List<String> rows = titles(latest, 1);
        assertEquals("注册即送 50 NST", rows.get(4));
        assertEquals("邀请好友，双方得奖励", rows.get(9));
    }

    /** A recycled card bound to a news whose cover is no cover opens nothing, not the story it showed before. */
    @Test
    public void aCardWithABadCoverOpensNothing() {
        NewsListAdapter adapter = new NewsListAdapter(0);
        // n01's coverPic is a JSON text and n02's is a plain URL.
        adapter.addAll(Arrays.asList(news("n01", "{\"wap_small\":\"\"}"), news("n02", "http://img.example/n02.png")));
        RecyclerView.ViewHolder card = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        // The same holder is bound to position 0 and then to position 1, as a recycled card would
        // be, so the click reaches whatever the later bind left in place.
        adapter.onBindViewHolder(card, 0);
        adapter.onBindViewHolder(card, 1);
        ((NewsCardBinding) ((BaseViewHolder) card).binding).rootLayout.performClick();
        // A null next-started intent means the click started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static News news(String id, String coverPic) {
        // Gson.toJson turns coverPic into a quoted, escaped JSON string, so a value that contains
        // quotes still embeds cleanly. The id is used as the title too.
        return new Gson().fromJson(String.format("{\"id\":\"%s\",\"title\":\"%s\",\"coverPic\":%s}",
                id, id, new Gson().toJson(coverPic)), News.class);
    }

    @Test
    public void loadMoreAfterARefreshStillAsksForTheNewsOlderThanTheLastRow() {
        XRecyclerView latest = channel(0);
        Reader.scrollToEnd(latest);
        assertTrue(Screens.waitUntil(() -> latest.getAdapter().getItemCount() == 1 + 33 + 1));
        Reader.scrollToEnd(latest);
        // A second scroll to the end must reach the footer's no-more text.
        assertTrue("no more", Screens.waitUntil(() -> Screens.shows(latest, "没有更多了")));
        Reader.pullDown(latest);
        assertTrue(Screens.waitUntil(() -> latest.getAdapter().getItemCount() == 1 + 23 + 1));
        Reader.scrollToEnd(latest);
        // After the refresh, load-more must again fetch the older rows up to the same last title,
        // rather than nothing or a repeat.
        assertTrue("older news again", Screens.waitUntil(() -> latest.getAdapter().getItemCount() == 1 + 33 + 1));
        assertEquals("链游公会模式的兴起与隐忧", titles(latest, 1).get(32));
    }

    @Test
    public void headlineBannerOpensTheStory() {
        channel(0);
        // The banner is found by type anywhere in the window. The click goes to its first image,
        // which must open news n01 in channel 0.
        Banner banner = Screens.find(main.getWindow().getDecorView(), Banner.class).get(0);
        assertTrue(Screens.shows(banner, "比特币重回 6500 美元上方，市场情绪回暖"));
        Screens.find(banner, ImageView.class).get(0).performClick();
        Intent story = Screens.nextStartedActivity();
        assertEquals(NewsActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("http://m.newsportal.example/details-app.html?id=n01&channelId=0", story.getStringExtra("url"));
        assertEquals("n01", story.getStringExtra("newId"));
        assertEquals("比特币重回 6500 美元上方，市场情绪回暖", ((ShareData) story.getSerializableExtra("sharebean")).getTitle());

        // Building NewsActivity from the banner's intent must load exactly the URL that the intent
        // carries.
        NewsActivity article = Robolectric.buildActivity(NewsActivity.class, story).setup().get();
        WebView page = Screens.find(article.findViewById(R.id.fl_container), WebView.class).get(0);
        assertEquals(story.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void topicsOpenTheirPageOrTheirNewsList() {
        XRecyclerView latest = channel(0);
        // Topics appear inside the latest channel's list, so both names are polled there.
        assertTrue("topics", Screens.waitUntil(() -> Screens.shows(latest, "行业周报") && Screens.shows(latest, "技术专栏")));
        clickText(latest, "行业周报");
        Intent page = Screens.nextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://m.newsportal.example/topic/weekly.html", page.getStringExtra("url"));
        assertEquals("行业周报", page.getStringExtra("title"));

        // This topic opens TopicTypeActivity, a news list of its own with no header: 5 rows and a
        // footer.
        clickText(latest, "技术专栏");
        Intent list = Screens.nextStartedActivity();
        assertEquals(TopicTypeActivity.class.getName(), list.getComponent().getClassName());
        TopicTypeActivity topic = Robolectric.buildActivity(TopicTypeActivity.class, list).setup().visible().get();
        assertEquals("技术专栏", ((TextView) topic.findViewById(R.id.title)).getText().toString());
        XRecyclerView news = topic.findViewById(R.id.recyclerView);
        assertTrue("topic news", Screens.waitUntil(() -> news.getAdapter().getItemCount() == 5 + 1));
        assertEquals("一文读懂闪电网络的通道路由", titles(news, 0).get(0));
        Reader.scrollToEnd(news);
        assertTrue("no more", Screens.waitUntil(() -> Screens.shows(news, "没有更多了")));
        Reader.pullDown(news);
        // Nothing is expected to change after the pull-down, so a fixed settle is used in place of
        // a condition to wait for.
        Screens.settle(300);
        assertEquals(5 + 1, news.getAdapter().getItemCount());
    }

    private static void clickText(View root, String text) {
        for (TextView view : Screens.find(root, TextView.class)) {
            if (view.getText().toString().equals(text)) {
                ((View) view.getParent()).performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void adRowOpensItsPageInTheInAppBrowser() {
        XRecyclerView latest = channel(0);
        // Index 1 + 4 is the header plus title 4, the first ad row.
        Reader.row(latest, 1 + 4).performClick();
        Intent ad = Screens.nextStartedActivity();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("注册即送 50 NST", ad.getStringExtra("title"));

        WebActivity browser = Robolectric.buildActivity(WebActivity.class, ad).setup().visible().get();
        assertTrue(Screens.shows(browser.getWindow().getDecorView(), "注册即送 50 NST"));
        // The browser must show the ad title, and must not show the share label that the test
        // checks for.
        assertFalse(Screens.shows(browser.getWindow().getDecorView(), "朋友圈"));
        WebView page = Screens.find(browser.findViewById(R.id.container), WebView.class).get(0);
        assertEquals("http://m.newsportal.example/nst-app.html", shadowOf(page).getLastLoadedUrl());
    }
}
