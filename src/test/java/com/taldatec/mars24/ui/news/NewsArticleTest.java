/*
 * Tests the news article screen under Robolectric against the test backend. It checks that an
 * opened article loads its page into a WebView, shows its collect icon and comment count, and
 * credits a reading reward. It checks that collecting, commenting and sharing change both the
 * screen and the backend. It also checks that a logged-out reader is sent to login. Each test logs
 * in through Reader, seeds or reads backend state through the repositories with
 * TestAccounts.await, and opens an article with Reader.article. Screen results are polled with
 * Screens.waitUntil because they arrive asynchronously.
 */
package com.taldatec.mars24.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestAccounts;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.CommentRepository;
import com.taldatec.mars24.data.repository.NewsRepository;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.ui.login.shareandlogin.ShareDialogFragment;
import com.taldatec.mars24.ui.login.shareandlogin.wechat.WechatHandlerActivity;
import com.taldatec.mars24.ui.login.shareandlogin.wechat.WechatShareHandler;
import com.taldatec.mars24.ui.news.news.NewsActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J10-J12 and J14 on the article screen: detail and reading reward, collect, comment, share. */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleTest {

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    /**
     * The app keeps the WeChat API (with the application context it was made with) and the share
     * callback in statics, as for its one process; each test here has an application of its own.
     */
    @Before
    @After
    public void forgetWechat() throws Exception {
        for (String name : new String[]{"api", "callback"}) {
            // The receiver passed to set is null because both fields are static. If either field
            // is renamed, getDeclaredField throws NoSuchFieldException and every test in the class
            // fails before it runs.
            Field field = WechatShareHandler.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static int icon(NewsActivity article, int id) {
        // Compares drawables by the resource id that Robolectric's shadow records, so the
        // assertions can use R.drawable ids; the cast assumes the view with this id is an
        // ImageView.
        return shadowOf(((ImageView) article.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String commentCount(NewsActivity article) {
        // The text stays empty until the article's detail has been applied, so the tests use a
        // non-empty count as their sign that the detail has loaded.
        return ((TextView) article.findViewById(R.id.tv_comment_count)).getText().toString();
    }

    private static int collected(LocalUser user, String newsId) {
        // Asks the backend directly with the reader's passport and token; the assertions expect
        // getIfCollect to be 1 for a collected article and 0 otherwise.
        return TestAccounts.await(new NewsRepository().getNewsDetail(newsId, 0, user.getPassportId(), user.getToken())).getIfCollect();
    }

    @Test
    public void articleShowsItsCollectStateAndCommentCountAndPaysTheReadingReward() {
        LocalUser user = Reader.login();
        // Seeds the state the screen must show: article n05 collected by this reader, and one
        // comment from them.
        TestAccounts.await(new NewsRepository().collectNews("n05", user.getPassportId(), user.getToken(), 1));
        TestAccounts.await(new CommentRepository().submitComment("n05", "先读为快", user.getPassportId(), user.getNickName(), user.getToken()));
        // The expected count is read without passport or token, after the seeded comment, so it
        // already includes that comment.
        int comments = TestAccounts.await(new NewsRepository().getNewsDetail("n05", 0, null, null)).getCurrent().getCommentCount();
        // The bonus is taken before the article opens, so the reward can be checked as exactly one
        // more.
        int before = Reader.bonus(user);

        NewsActivity article = Reader.article("t4", 0);
        // The page is found by type inside fl_container; the URL it loaded carries news id n05 and
        // channel 4, which ties position 0 of list t4 to n05.
        WebView page = Screens.find(article.findViewById(R.id.fl_container), WebView.class).get(0);
        assertEquals("http://m.newsportal.example/details-app.html?id=n05&channelId=4", shadowOf(page).getLastLoadedUrl());
        // Waiting for the count first means the detail is in place before the icons are checked.
        assertTrue("detail", Screens.waitUntil(() -> commentCount(article).equals(String.valueOf(comments))));
        assertEquals(R.drawable.iv_collected, icon(article, R.id.iv_collect));
        assertEquals(R.drawable.tv_comment, icon(article, R.id.iv_comment));
        // The reward is credited asynchronously, so the bonus is polled until it reaches before +
        // 1.
        assertTrue("reading reward", Screens.waitUntil(() -> Reader.bonus(user) == before + 1));
    }

    @Test
    public void collectAndUncollectAnArticle() {
        LocalUser user = Reader.login();
        NewsActivity article = Reader.article("t4", 1);
        // Position 1 opens n11, which starts uncollected; the click waits until the detail has set
        // that starting icon.
        assertTrue(Screens.waitUntil(() -> commentCount(article).length() > 0 && icon(article, R.id.iv_collect) == R.drawable.iv_collect));

        // Each click toggles the state; after each one the toast, the icon and the backend flag
        // must all agree.
        article.findViewById(R.id.iv_collect).performClick();
        assertTrue("collected", Screens.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.iv_collected, icon(article, R.id.iv_collect));
        assertEquals(1, collected(user, "n11"));

        article.findViewById(R.id.iv_collect).performClick();
        assertTrue("uncollected", Screens.waitUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.iv_collect, icon(article, R.id.iv_collect));
        assertEquals(0, collected(user, "n11"));
    }

    @Test
    public void commentFromTheArticleDialog() {
        LocalUser user = Reader.login();
        NewsActivity article = Reader.article("t4", 2);
        assertTrue(Screens.waitUntil(() -> commentCount(article).length() > 0));
        // The starting count is read from the screen after it has loaded, so the later check can
        // expect exactly one more.
        int before = Integer.parseInt(commentCount(article));

        // The input opens a platform DialogFragment tagged InputDialogFragment, not a support
        // fragment; settle gives it time to attach before the lookup.
        article.findViewById(R.id.et_input_comment).performClick();
        Screens.settle(50);
        DialogFragment dialog = (DialogFragment) article.getFragmentManager().findFragmentByTag("InputDialogFragment");
        View send = dialog.getView().findViewById(R.id.ll_comment_dialog_send);
        // An empty send is refused with a toast, and the dialog stays open.
        send.performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isVisible());

        ((EditText) dialog.getView().findViewById(R.id.et_comment_dialog_input)).setText("人物访谈写得好");
        send.performClick();
        // A successful send shows a toast that includes the reward, adds one to the on-screen
        // count and closes the dialog.
        assertTrue("reward", Screens.waitUntil(() -> "评论成功 NST+2".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(String.valueOf(before + 1), commentCount(article));
        assertFalse(dialog.isVisible());
        // Page 1 of the backend list for n17 has the new comment at index 0, written under the
        // reader's nickname.
        assertEquals("人物访谈写得好", TestAccounts.await(new CommentRepository().getCommentList(1, 10, "n17")).getInfolist().get(0).getComment().getContent());
        assertEquals(user.getNickName(), TestAccounts.await(new CommentRepository().getCommentList(1, 10, "n17")).getInfolist().get(0).getComment().getUserNickName());
    }

    private static View shareSheet(NewsActivity article) {
        // Opens the sheet afresh on every call. The sheet is a support fragment with an empty tag,
        // and the lookup relies on that tag.
        article.findViewById(R.id.iv_share).performClick();
        Screens.settle(50);
        Fragment sheet = article.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(sheet instanceof ShareDialogFragment);
        return sheet.getView();
    }

    @Test
    public void shareAnArticleToWechatAndCopyItsLink() {
        LocalUser user = Reader.login();
        NewsActivity article = Reader.article("t4", 3);
        int before = Reader.bonus(user);

        // Copy puts text on the system clipboard; the test checks the text of the first clip item
        // and the confirmation toast.
        shareSheet(article).findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("老牌投资人谈加密资产配置", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        shareSheet(article).findViewById(R.id.wechat).performClick();
        // The WeChat action starts the app's own wxapi.WXEntryActivity.
        Intent wechat = Screens.nextStartedActivity();
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".wxapi.WXEntryActivity", wechat.getComponent().getClassName());
        // Building WechatHandlerActivity with that intent runs the share's return path, which must
        // show the reward toast, close the sheet and add 5 to the bonus.
        Robolectric.buildActivity(WechatHandlerActivity.class, wechat).setup();
        assertTrue("share reward", Screens.waitUntil(() -> "分享成功 NST+5".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, article.getSupportFragmentManager().findFragmentByTag(""));
        assertEquals(before + 5, Reader.bonus(user));
    }

    @Test
    public void loggedOutReaderIsSentToLoginToCollectOrComment() {
        // No login happens here, so taps on collect and on the comment input must each start
        // LoginActivity, and the icon must stay uncollected.
        NewsActivity article = Reader.article("t4", 4);
        article.findViewById(R.id.iv_collect).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());
        article.findViewById(R.id.et_input_comment).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());
        assertEquals(R.drawable.iv_collect, icon(article, R.id.iv_collect));
    }
}
