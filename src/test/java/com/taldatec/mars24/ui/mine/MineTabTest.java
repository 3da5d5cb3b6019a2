/*
 * Tests the mine tab of a running main screen against the test backend. It covers the profile
 * header and points, daily sign-in, the recommend action when logged out and logged in, cache
 * clearing, and the help, about, settings and static screens. openMineTab() builds a fresh
 * MainActivity, selects the mine tab and stores the activity, its MineFragment and that fragment's
 * view in fields. text() and tap() read from those fields, so they work only after openMineTab()
 * and always see the most recently opened tab. Values that come from the backend are polled with
 * waitUntil; local ones are asserted at once.
 */
package com.taldatec.mars24.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestAccounts;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.NewsRepository;
import com.taldatec.mars24.ui.login.SignUpActivity;
import com.taldatec.mars24.ui.login.shareandlogin.ShareDialogFragment;
import com.taldatec.mars24.ui.main.MainActivity;
import com.taldatec.mars24.ui.mine.settings.AboutUsActivity;
import com.taldatec.mars24.ui.mine.settings.ContactUsActivity;
import com.taldatec.mars24.ui.mine.settings.RecommendUsActivity;
import com.taldatec.mars24.ui.mine.settings.SettingActivity;
import com.taldatec.mars24.ui.news.detail.WebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mine tab of the running app: profile and counts (J38), sign-in (J39), invite (J41), cache (J42), help, about and settings (J43). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * These fields are replaced on every openMineTab() call, so a test that opens the tab twice
     * reads the second screen afterwards.
     */
    private MainActivity main;
    private MineFragment fragment;
    private View mine;

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    private void openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomView)).setSelectedItemId(R.id.navigation_mine);
        Screens.settle(50);
        // The loop keeps the last MineFragment found. If none is attached, fragment stays null and
        // the next line fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) fragment = (MineFragment) f;
        }
        mine = fragment.getView();
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row of the mine tab and returns the activity it started, for rows that open another
     * screen.
     */
    private Intent tap(int id) {
        mine.findViewById(id).performClick();
        return Screens.nextStartedActivity();
    }

    @Test
    public void showsProfilePointsCountersAssetsAndCounts() {
        LocalUser user = TestAccounts.login();
        // Collecting n01 before the tab opens is what makes the collection counter read 1 below.
        TestAccounts.await(new NewsRepository().collectNews("n01", user.getPassportId(), user.getToken(), 1));
        openMineTab();

        // A fresh account's total is 50. Polling waits for the backend reply to fill it before the
        // other fields are read.
        assertTrue(Screens.waitUntil(() -> text(R.id.total).equals("50")));
        assertEquals(user.getNickName(), text(R.id.userName));
        assertEquals(main.getString(R.string.introduce_yourself), text(R.id.introduce));
        assertEquals(main.getString(R.string.sign_in), text(R.id.userSignIn));
        // Each counter is shown as count/limit text, and all four start at 0 for the fresh
        // account.
        assertEquals("0/10", text(R.id.read_count));
        assertEquals("0/5", text(R.id.comment_count));
        assertEquals("0/3", text(R.id.share_count));
        assertEquals("0/10", text(R.id.invite_num));
        assertTrue(text(R.id.tvTotalAssets), text(R.id.tvTotalAssets).startsWith("¥"));
        assertTrue(Screens.waitUntil(() -> text(R.id.collect_num).equals("1")));
        assertEquals("0", text(R.id.follow_num));
        assertEquals("0", text(R.id.fans_num));
        assertFalse(text(R.id.cache_size).isEmpty());

        // The eye control swaps which of these two views is visible; a second tap restores the
        // first arrangement.
        View eye = mine.findViewById(R.id.ll_eye), closed = mine.findViewById(R.id.iv_close_eye);
        mine.findViewById(R.id.seePassword).performClick();
        assertEquals(View.GONE, eye.getVisibility());
        assertEquals(View.VISIBLE, closed.getVisibility());
        mine.findViewById(R.id.seePassword).performClick();
        assertEquals(View.VISIBLE, eye.getVisibility());
        assertEquals(View.GONE, closed.getVisibility());
    }

    @Test
    public void signsInOnceADay() {
        TestAccounts.login();
        openMineTab();
        assertTrue(Screens.waitUntil(() -> text(R.id.total).equals("50")));
        mine.findViewById(R.id.userSignIn).performClick();
        // Signing in adds 10, so the total moves from 50 to 60, and the button switches to the
        // signed text and is disabled.
        assertTrue(Screens.waitUntil(() -> "签到成功 NST+10".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(main.getString(R.string.has_signed), text(R.id.userSignIn));
        assertFalse(mine.findViewById(R.id.userSignIn).isEnabled());
        assertEquals("60", text(R.id.total));

        // A new main screen is opened to check that the signed state and the total of 60 come back
        // from the backend, not from the old screen.
        openMineTab();
        assertTrue(Screens.waitUntil(() -> text(R.id.total).equals("60")));
        assertEquals(main.getString(R.string.has_signed), text(R.id.userSignIn));
        assertFalse(mine.findViewById(R.id.userSignIn).isEnabled());
    }

    @Test
    public void recommendSharesTheDownloadLinkWhenLoggedOut() {
        // No login here, so recommend must open the share sheet as a child fragment of the mine
        // fragment instead of starting an activity.
        openMineTab();
        mine.findViewById(R.id.recommendUs).performClick();
        Screens.settle(50);
        Fragment sheet = fragment.getChildFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof ShareDialogFragment);
        assertTrue(((ShareDialogFragment) sheet).getDialog().isShowing());
    }

    @Test
    public void inviteCapturesTheLoadedPageAndSharesItAsAnImage() {
        LocalUser user = TestAccounts.login();
        openMineTab();
        Intent invite = tap(R.id.recommendUs);
        assertEquals(WebActivity.class.getName(), invite.getComponent().getClassName());
        // When logged in, recommend opens the invite page in WebActivity, with the account's
        // passport id in the query.
        assertEquals("http://m.newsapp.example/invite-app.html?passportid=" + user.getPassportId(), invite.getStringExtra("url"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, invite).setup().visible().get();
        View wechat = web.findViewById(R.id.wechat);
        // The share button stays disabled until the page reports that it has finished loading.
        assertFalse(wechat.isEnabled());
        WebView page = Screens.find(web.getWindow().getDecorView(), WebView.class).get(0);
        // the page that loaded: the platform fills the WebView with its content and calls its client back
        page.setMinimumWidth(480);
        page.setMinimumHeight(800);
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        Screens.settle(50);
        assertTrue(wechat.isEnabled());
        wechat.performClick();
        Intent sent = Screens.nextStartedActivity();
        assertEquals(web.getPackageName() + ".wxapi.WXEntryActivity", sent.getComponent().getClassName());
        // The transaction extra starting with img shows that the page was sent on as an image.
        assertTrue(sent.getStringExtra("wxapi_resp_transaction").startsWith("img"));
    }

    @Test
    public void clearsTheCache() throws IOException {
        // Writing 8192 bytes into the cache directory makes the shown size differ from 0.00M
        // before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "page.bin"))) {
            out.write(new byte[8192]);
        }
        openMineTab();
        assertFalse(text(R.id.cache_size).equals("0.00M"));
        mine.findViewById(R.id.clearCache).performClick();
        // The toast and the new size are asserted without polling, so the click must update both
        // synchronously.
        assertEquals(main.getString(R.string.clear_cache_success), ShadowToast.getTextOfLatestToast());
        assertEquals("0.00M", text(R.id.cache_size));
    }

    @Test
    public void opensHelpAboutAndSettings() {
        TestAccounts.login();
        openMineTab();
        Intent about = tap(R.id.aboutUs);
        // About and help both open WebActivity with the page address in the url extra; help also
        // passes its title.
        assertEquals("http://m.newsapp.example/about-app.html", about.getStringExtra("url"));
        WebActivity aboutPage = Robolectric.buildActivity(WebActivity.class, about).setup().get();
        assertTrue(Screens.shows(aboutPage.getWindow().getDecorView(), "关于我们"));
        Intent help = tap(R.id.help);
        assertEquals("http://m.newsapp.example/nst-app.html", help.getStringExtra("url"));
        assertEquals("如何获取NST", help.getStringExtra("title"));

        Intent settings = tap(R.id.settings);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        assertTrue(Screens.shows(setting.getWindow().getDecorView(), "版本号：1.0"));
        setting.findViewById(R.id.modifyPassword).performClick();
        Intent password = Screens.nextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), password.getComponent().getClassName());
        // The default of 0 in getIntExtra makes a missing extra fail this check; the password
        // change must reuse the sign-up screen with SIGN_TYPE 3.
        assertEquals(3, password.getIntExtra("SIGN_TYPE", 0));
    }

    @Test
    public void staticScreensOpenWithTheirLayouts() {
        // These screens are built directly with no extras and no login, and only their static text
        // is checked.
        View about = Robolectric.buildActivity(AboutUsActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(Screens.shows(about, "版本 1.0"));
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertTrue(Screens.shows(contact.getWindow().getDecorView(), "联系我们"));
        // Tapping that row must place the account text on the clipboard as the first item of the
        // primary clip.
        contact.findViewById(R.id.weibo).performClick();
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例账号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        View recommend = Robolectric.buildActivity(RecommendUsActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(Screens.shows(recommend, "推荐给好友"));
    }
}
