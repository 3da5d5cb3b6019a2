/*
 * End-to-end and unit tests of the flash list. The first four tests open MainActivity on the flash
 * tab against the test backend and drive the real XRecyclerView with scrolls and synthetic
 * touches, comparing rows with what MarketRepository returns. The tests below the rules divider
 * bind FlashAdapter directly to hand-made Flash items. The fields main, fragment and list are set
 * by openFlashTab, which every screen test calls first, and login() signs in a fresh user and
 * copies the app's logged-in state.
 */
package com.taldatec.mars24.ui.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.hawk.Hawk;
import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseViewHolder;
import com.taldatec.mars24.base.rxbase.RxManager;
import com.taldatec.mars24.data.bean.Flash;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.data.repository.UserRepository;
import com.taldatec.mars24.databinding.FlashBinding;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.ui.login.shareandlogin.b.AddressInfo;
import com.taldatec.mars24.ui.login.shareandlogin.b.ShareData;
import com.taldatec.mars24.ui.login.shareandlogin.b.UserLocation;
import com.taldatec.mars24.ui.login.shareandlogin.wechat.WechatHandlerActivity;
import com.taldatec.mars24.ui.login.shareandlogin.wechat.WechatShareHandler;
import com.taldatec.mars24.ui.main.MainActivity;
import com.taldatec.mars24.ui.news.flash.FlashAdapter;
import com.taldatec.mars24.ui.news.flash.FlashFragment;
import com.taldatec.mars24.ui.news.flash.SharePreviewActivity;
import com.taldatec.mars24.ui.news.news.NewsActivity;
import com.taldatec.mars24.utils.DateUtils;
import com.taldatec.mars24.utils.PrefsUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J17-J20: the flash tab's list, votes, long-image share and original link, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class FlashTest {
    /**
     * Set by openFlashTab and torn down in closeScreens. It stays null in the adapter-only tests,
     * which skip the teardown.
     */
    private ActivityController<MainActivity> main;
    private FlashFragment fragment;
    private XRecyclerView list;

    @Before
    public void startBackend() throws Exception {
        // Runs before each test; after the first call it only returns the running server.
        TestBackend.start();
        // WechatShareHandler keeps its api and callback in statics; an earlier test's api would
        // start WeChat from that test's application.
        dropWechatStatics();
    }

    @After
    public void closeScreens() throws Exception {
        dropWechatStatics();
        if (main != null) {
            // Takes the screen down its lifecycle so the next test starts with no live
            // MainActivity.
            main.pause().stop().destroy();
        }
    }

    private static void dropWechatStatics() throws Exception {
        for (String name : new String[]{"api", "callback"}) {
            // Reflection sets both private static fields to null; the null target is allowed
            // because the fields are static.
            Field field = WechatShareHandler.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private void openFlashTab() {
        // The JUMP_TYPE extra opens MainActivity on the flash tab. The loop then keeps the last
        // FlashFragment the fragment manager holds.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("JUMP_TYPE", "FLASH"))
                .setup().visible();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FlashFragment) {
                fragment = (FlashFragment) f;
            }
        }
        list = fragment.getView().findViewById(R.id.recyclerView);
        // A first page holds 20 rows, so reaching that count means the first load is on screen.
        assertTrue("first page", Screens.waitUntil(() -> rows() == 20));
    }

    private int rows() {
        // The adapter's count is the flash rows plus one extra item, which is subtracted here.
        return list.getAdapter().getItemCount() - 1;
    }

    private FlashBinding row(int position) {
        // Scrolling first gets the row laid out, because findViewHolderForAdapterPosition returns
        // null for positions with no bound holder.
        list.scrollToPosition(position);
        Screens.settle(20);
        return (FlashBinding) ((BaseViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** A finger on the list from one height to another, held still before lifting (no fling). */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Times after the down event: halfway at 50 ms, at the end at 100 ms, then the same point
        // again at 1000 ms. The lift therefore comes after 900 ms without movement.
        float[][] moves = {{50, (fromY + toY) / 2}, {100, toY}, {1000, toY}};
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (float[] m : moves) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + (long) m[0], MotionEvent.ACTION_MOVE, 50, m[1], 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 50, toY, 0));
        Screens.settle(50);
    }

    private static List<Flash> backendFlashes() {
        List<Flash> flashes = new ArrayList<>();
        // One request with page size 100 gets the backend's whole list at once, to compare with
        // what the screen pages in 20 at a time.
        new MarketRepository().fetchFlashList(1, 100, null, "").subscribe(flashes::addAll);
        assertTrue(Screens.waitUntil(() -> !flashes.isEmpty()));
        return flashes;
    }

    /** Signs a fresh WeChat user in through the app's repository and sets the state as the login screen does. */
    private static LocalUser login() {
        // A random UUID makes each call's identity differ, so one test's votes and shares don't
        // carry into the next user.
        String json = new Gson().toJson(new UserLocation("", new AddressInfo("快讯读者", null, "1",
                "flash-" + UUID.randomUUID(), "", "")));
        LocalUser[] user = new LocalUser[1];
        new UserRepository().loginByBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribe(u -> user[0] = u);
        assertTrue(Screens.waitUntil(() -> user[0] != null));
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "HAS_LOGIN", true);
        MarsApplication.setLocalUser(user[0]);
        new RxManager().post("UPDATE_QUOTES", "");
        Screens.settle(20);
        return user[0];
    }

    private static String header(long time, String timePattern) {
        // The date bar's text is the date, three spaces, then the time in the given pattern.
        return DateUtils.format(DateUtils.DATE_FORMAT, time) + "   " + DateUtils.format(timePattern, time);
    }

    private LocalUser fragmentUser() throws Exception {
        // currentUser is private, so the test reads it by reflection to see which user the
        // fragment holds.
        Field field = FlashFragment.class.getDeclaredField("currentUser");
        field.setAccessible(true);
        return (LocalUser) field.get(fragment);
    }

    @Test
    public void listPagesRefreshesFollowsTheDayInViewAndTheUser() throws Exception {
        openFlashTab();
        List<Flash> flashes = backendFlashes();
        // startsWith is used because the row appends a link label after the content, as the
        // original-link test checks.
        assertTrue(row(0).contentView.getText().toString().startsWith(flashes.get(0).getContent()));

        // Scrolling far past the end triggers load-more, and the second page brings the row count
        // up to the backend's total.
        list.scrollBy(0, 100000);
        assertTrue("second page", Screens.waitUntil(() -> rows() == flashes.size()));
        // Keeps scrolling on each poll until the footer's end-of-list text is shown.
        assertTrue(Screens.waitUntil(() -> {
            list.scrollBy(0, 1000);
            return Screens.shows(list, "没有更多了");
        }));

        list.scrollToPosition(0);
        Screens.settle(20);
        // A pull down from the top refreshes, and the count falling back to 20 shows paging
        // restarted at page 1.
        drag(10, 300);
        assertTrue("pulled to page 1", Screens.waitUntil(() -> rows() == 20));
        list.scrollBy(0, 100000);
        // Load-more after a refresh must bring the rest again.
        assertTrue("page 2 again", Screens.waitUntil(() -> rows() == flashes.size()));

        list.scrollToPosition(0);
        Screens.settle(20);
        // Moving the finger up 200 px scrolls the list, so the first visible row is past 0 and the
        // date bar must show that row's creation date and time.
        drag(300, 100);
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);
        TextView dateBar = fragment.getView().findViewById(R.id.time);
        assertEquals(header(flashes.get(first).getCreatedTime(), DateUtils.TIME_FORMAT), dateBar.getText().toString());

        // Logging in posts UPDATE_QUOTES, after which the fragment holds the new user. Resetting
        // the user and posting again puts LocalUser.getInstance() back.
        LocalUser user = login();
        assertEquals(user.getPassportId(), fragmentUser().getPassportId());
        MarsApplication.setUser(LocalUser.getInstance());
        new RxManager().post("UPDATE_QUOTES", "");
        Screens.settle(20);
        assertEquals(LocalUser.getInstance(), fragmentUser());
    }

    /** The error view (shown when a page fails) loads page 1 in place of the list; load-more then goes on from page 2. */
    @Test
    public void theErrorViewStartsPagingOver() {
        openFlashTab();
        int all = backendFlashes().size();
        list.scrollBy(0, 100000);
        assertTrue(Screens.waitUntil(() -> rows() == all));
        // showError swaps in the error view, and clicking its refresh button must load page 1 and
        // show the list again.
        fragment.showError();
        fragment.getView().findViewById(R.id.ll_error_refresh).performClick();
        assertTrue("page 1", Screens.waitUntil(() -> list.isShown() && rows() == 20));
        list.scrollToPosition(0);
        Screens.settle(20);
        // Starting from the top of the reloaded list, load-more must reach the backend's total
        // again.
        list.scrollBy(0, 100000);
        assertTrue("page 2", Screens.waitUntil(() -> rows() == all));
    }

    @Test
    public void voteNeedsLoginThenTheFirstVoteCountsOnTheServer() {
        openFlashTab();
        Flash flash = backendFlashes().get(0);
        // Without a login the vote opens LoginActivity and leaves the shown count unchanged.
        row(0).goodCountView.performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());
        assertEquals("利好 " + flash.getUpCounts(), row(0).goodCountView.getText().toString());

        login();
        // After login the same tap raises the count by one on screen and stores 1 for the flash id
        // in Hawk, and the backend's own count rises too.
        row(0).goodCountView.performClick();
        String up = "利好 " + (flash.getUpCounts() + 1);
        assertTrue(Screens.waitUntil(() -> up.equals(row(0).goodCountView.getText().toString())));
        assertEquals(Integer.valueOf(1), Hawk.get(flash.getId()));
        assertEquals(flash.getUpCounts() + 1, backendFlashes().get(0).getUpCounts());
    }

    @Test
    public void shareMakesALongImageForWechatAndEarnsNst() {
        // Logs in before opening the tab, so the fragment already holds the user when the share
        // completes.
        login();
        openFlashTab();
        Flash flash = backendFlashes().get(0);
        row(0).shareView.performClick();
        Intent preview = Screens.nextStartedActivity();
        assertEquals(SharePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // ShareData's fields carry other values here: title holds the compressed image's path,
        // filePath the original PNG, and userId the flash id.
        ShareData share = (ShareData) preview.getSerializableExtra("EDIT_COIN_CONTENT");
        File image = new File(share.getTitle());
        File original = new File(share.getFilePath());
        try {
            assertEquals(flash.getId(), share.getUserId());
            assertTrue(original.getPath().contains("/mars/pic/") && original.getName().endsWith("share.png"));
            // The compressed image must be a file of at most 350 KB (358,400 bytes).
            assertTrue(image.isFile() && image.length() <= 350 * 1024);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the size, without allocating the bitmap.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(original.getPath(), bounds);
            // The original must be taller than 120 + 90 + 2 * 100 = 410 px.
            assertTrue("top, source, text and bottom", bounds.outHeight > 120 + 90 + 2 * 100);

            SharePreviewActivity activity = Robolectric.buildActivity(SharePreviewActivity.class, preview)
                    .setup().visible().get();
            ImageView shown = (ImageView) ((ViewGroup) activity.findViewById(R.id.large_image)).getChildAt(0);
            // The preview's image may arrive after setup, so the test waits for the drawable.
            assertTrue(Screens.waitUntil(() -> shown.getDrawable() != null));

            activity.findViewById(R.id.wechat).performClick();
            Intent wechat = Screens.nextStartedActivity();
            // Clicking WeChat starts the package's wxapi.WXEntryActivity. Running that intent
            // through WechatHandlerActivity completes the share, and the reward toast follows.
            assertEquals(activity.getPackageName() + ".wxapi.WXEntryActivity", wechat.getComponent().getClassName());
            Robolectric.buildActivity(WechatHandlerActivity.class, wechat).setup();
            assertTrue(Screens.waitUntil(() -> "分享成功 NST+5".equals(ShadowToast.getTextOfLatestToast())));

            // Saving shows a success toast, and the last broadcast asks the media scanner to index
            // the original file.
            activity.findViewById(R.id.save).performClick();
            assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
            List<Intent> broadcasts = shadowOf(activity).getBroadcastIntents();
            Intent scan = broadcasts.get(broadcasts.size() - 1);
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
            assertEquals(Uri.fromFile(original), scan.getData());
        } finally {
            image.delete();
            original.delete();
        }
    }

    @Test
    public void originalLinkOpensTheArticleWithoutCommentBar() {
        openFlashTab();
        Flash flash = backendFlashes().get(0);
        TextView content = row(0).contentView;
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The row's text is the flash content followed by a link label, with exactly one
        // ClickableSpan starting right where the content ends.
        assertEquals(flash.getContent() + "「查看原文」", text.toString());
        assertEquals(1, links.length);
        assertEquals(flash.getContent().length(), text.getSpanStart(links[0]));

        // Calling the span's onClick must start NewsActivity for the flash's url.
        links[0].onClick(content);
        Intent intent = Screens.nextStartedActivity();
        NewsActivity article = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        assertEquals("新闻", ((TextView) article.findViewById(R.id.title)).getText().toString());
        // The article screen hides its comment bar and loads the flash's url into the WebView
        // inside fl_container.
        assertEquals(View.GONE, article.findViewById(R.id.comment).getVisibility());
        WebView web = Screens.find(article.findViewById(R.id.fl_container), WebView.class).get(0);
        assertEquals(flash.getUrl(), shadowOf(web).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- the rules

    private static Flash flash(String id, String content, long time, int up, int down) {
        // Built from JSON so Gson fills the fields without setters. url is left empty, and id and
        // content go in unescaped, so they must not contain quotes or backslashes.
        return new Gson().fromJson(String.format("{\"id\":\"%s\",\"content\":\"%s\",\"url\":\"\","
                + "\"createdTime\":%d,\"upCounts\":%d,\"downCounts\":%d}", id, content, time, up, down), Flash.class);
    }

    /** An adapter over the given items, in a plain activity, and the holder bound at each position. */
    private static List<FlashBinding> bind(FlashAdapter adapter, List<Flash> flashes) {
        // A plain activity only supplies a context for the parent view the holders inflate into.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        adapter.addAll(flashes);
        List<FlashBinding> rows = new ArrayList<>();
        for (int i = 0; i < flashes.size(); i++) {
            // Each position gets its own new holder, so no binding is reused and every row keeps
            // what was bound to it. View type 0 is passed for all.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            rows.add((FlashBinding) ((BaseViewHolder) holder).binding);
        }
        return rows;
    }

    private static long at(int daysAgo, int hour, int minute) {
        // Takes the current moment, goes back the given number of days and sets hour and minute;
        // seconds and milliseconds stay those of now.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void aDayHeaderStartsEachNewDayBelowTheFirstRow() {
        // Two rows yesterday, two the day before, and one five days ago, newest first.
        long[] times = {at(1, 10, 0), at(1, 0, 5), at(2, 23, 55), at(2, 8, 0), at(5, 12, 30)};
        List<Flash> flashes = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            flashes.add(flash("d" + i, "【源】第" + i + "条", times[i], 0, 0));
        }
        FlashAdapter adapter = new FlashAdapter();
        List<String> heard = new ArrayList<>();
        adapter.setDateHeaderListener((date, time) -> heard.add(date + "   " + time));
        List<FlashBinding> rows = bind(adapter, flashes);

        // Row 0 never shows a header. After it, a header appears only where the day differs from
        // the row above: rows 2 and 4.
        boolean[] starts = {false, false, true, false, true};
        for (int i = 0; i < times.length; i++) {
            assertEquals("row " + i, starts[i] ? View.VISIBLE : View.GONE, rows.get(i).rowLayout.getVisibility());
        }
        // The header row uses DATE_FORMAT_HEADER, and the listener hears exactly the two new days,
        // in order.
        assertEquals(header(times[2], DateUtils.DATE_FORMAT_HEADER), rows.get(2).currentTimeView.getText().toString());
        List<String> expected = new ArrayList<>();
        expected.add(header(times[2], DateUtils.DATE_FORMAT_HEADER));
        expected.add(header(times[4], DateUtils.DATE_FORMAT_HEADER));
        assertEquals(expected, heard);
    }

    @Test
    public void laterVotesMoveTheCountsByTheStoredState() {
        // Set so that a tap votes instead of opening the login screen.
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "HAS_LOGIN", true);
        Flash flash = flash("v1", "【源】投票", at(0, 9, 0), 3, 2);
        Flash empty = flash("v2", "【源】无票", at(0, 8, 0), 0, 0);
        // The stored state per flash id, as the taps below trace: 1 is up, 0 is down, 2 is none.
        // v1 starts with no vote at up 3, down 2.
        Hawk.put("v1", 2);
        List<FlashBinding> rows = bind(new FlashAdapter(), java.util.Arrays.asList(flash, empty));
        FlashBinding row = rows.get(0);

        // tap, then expected up, down and stored state: none -> up -> down -> up -> none -> down -> none
        Object[][] taps = {{row.goodCountView, 4, 2, 1}, {row.badCountView, 3, 3, 0}, {row.goodCountView, 4, 2, 1},
                {row.goodCountView, 3, 2, 2}, {row.badCountView, 3, 3, 0}, {row.badCountView, 3, 2, 2}};
        // Switching sides moves one count across: from up 4, down 2, a down tap gives 3 and 3.
        // Tapping the side already chosen withdraws it.
        for (Object[] tap : taps) {
            ((View) tap[0]).performClick();
            assertEquals(tap[1], flash.getUpCounts());
            assertEquals(tap[2], flash.getDownCounts());
            assertEquals(tap[3], Hawk.get("v1"));
        }

        // withdrawing never takes a count below zero
        Hawk.put("v2", 1);
        // v2 is stored as up with both counts at 0, so this tap withdraws without taking the count
        // below zero; the same is then checked for a stored down.
        rows.get(1).goodCountView.performClick();
        Hawk.put("v2", 0);
        rows.get(1).badCountView.performClick();
        assertEquals(0, empty.getUpCounts() + empty.getDownCounts());
        // After the withdrawal the stored state is 2, none.
        assertEquals(Integer.valueOf(2), Hawk.get("v2"));
    }

    @Test
    public void onlyTextWithABracketedSourceMakesAShareImage() {
        // Only s1 has a source inside the bracket pair; s2 has none.
        List<FlashBinding> rows = bind(new FlashAdapter(), java.util.Arrays.asList(
                flash("s1", "导语【来源】正文", at(0, 9, 0), 0, 0),
                flash("s2", "没有来源的快讯", at(0, 8, 0), 0, 0)));

        rows.get(1).shareView.performClick();
        // Without a source the tap shows a refusal toast and starts nothing, which a null next
        // activity confirms.
        assertTrue(Screens.waitUntil(() -> "当前新闻不能进行分享".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        rows.get(0).shareView.performClick();
        ShareData share = (ShareData) Screens.nextStartedActivity().getSerializableExtra("EDIT_COIN_CONTENT");
        File image = new File(share.getTitle());
        File original = new File(share.getFilePath());
        // With a source the tap starts the preview and writes the original PNG, which is deleted
        // again right after.
        assertTrue(original.isFile());
        image.delete();
        original.delete();
    }
}
