/*
 * Exercises CommentListActivity against the test backend. Comments and replies are seeded through
 * CommentRepository by a second registered user, and the list is reached from an article's comment
 * icon. Each test waits for the adapter count, which is always one more than the comments shown,
 * then checks rows, the "more" toggle, the input dialog and the reward toast. Reading the server's
 * list afterwards confirms what the screen sent.
 */
package com.taldatec.mars24.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.Screens;
import com.taldatec.mars24.TestAccounts;
import com.taldatec.mars24.TestBackend;
import com.taldatec.mars24.data.bean.CommentContentBean;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.CommentRepository;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.ui.news.detail.CommentListActivity;
import com.taldatec.mars24.ui.news.news.NewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J12 and J13 on the comment list: paging, expanding replies, replying, commenting. */
@RunWith(RobolectricTestRunner.class)
public class CommentListTest {
    private final CommentRepository comments = new CommentRepository();

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    private CommentContentBean comment(LocalUser by, String newsId, String text) {
        // Returns the stored comment so that replies can target its id.
        return TestAccounts.await(comments.submitComment(newsId, text, by.getPassportId(), by.getNickName(), by.getToken()));
    }

    private void reply(LocalUser by, String newsId, CommentContentBean to, String text) {
        TestAccounts.await(comments.submitChildComment(newsId, text, by.getPassportId(), by.getNickName(), by.getToken(), to.getId()));
    }

    /** The article's comment icon opens the list. */
    private static CommentListActivity open(String topicId, int row) {
        // Each topic row is a different article with its own comments, so every test uses its own
        // row.
        NewsActivity article = Reader.article(topicId, row);
        // The article loads asynchronously, so the test settles before tapping its comment icon.
        Screens.settle(200);
        article.findViewById(R.id.iv_comment).performClick();
        Intent list = Screens.nextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), list.getComponent().getClassName());
        return Robolectric.buildActivity(CommentListActivity.class, list).setup().visible().get();
    }

    private static XRecyclerView list(CommentListActivity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private static View row(CommentListActivity screen, int position) {
        Screens.settle(50);
        list(screen).scrollToPosition(position);
        Screens.settle(50);
        // A row exists only while it is laid out, so the list scrolls to it and settles before the
        // view is fetched.
        return list(screen).getLayoutManager().findViewByPosition(position);
    }

    private static String more(CommentListActivity screen, int position) {
        TextView more = row(screen, position).findViewById(R.id.tv_more);
        // A hidden toggle counts as empty text, so tests can assert that no toggle is shown.
        return more.getVisibility() == View.VISIBLE ? more.getText().toString() : "";
    }

    private static DialogFragment dialog(CommentListActivity screen) {
        Screens.settle(50);
        // The reply dialog is a platform DialogFragment looked up by its tag; null means it never
        // opened.
        return (DialogFragment) screen.getFragmentManager().findFragmentByTag("InputDialogFragment");
    }

    @Test
    public void pageExpandAndReplyToComments() {
        LocalUser other = Reader.register();
        for (int i = 1; i <= 11; i++) {
            comment(other, "n03", "第" + i + "条");
        }
        CommentContentBean top = comment(other, "n03", "头条评论");
        for (int i = 1; i <= 4; i++) {
            reply(other, "n03", top, "回复" + i);
        }
        Reader.login();
        CommentListActivity screen = open("t2", 0);
        // 11 plain comments, one top comment and its 4 replies make a total of 16.
        assertEquals("16", ((TextView) screen.findViewById(R.id.tv_comment_count)).getText().toString());
        // The first page holds 10 of the 12 top-level comments.
        assertTrue("first page", Screens.waitUntil(() -> list(screen).getAdapter().getItemCount() == 10 + 1));
        assertTrue(Screens.shows(row(screen, 0), "头条评论"));
        // The newest comment is first and shows only two replies inline; the toggle counts the
        // other 2.
        assertTrue(Screens.shows(row(screen, 0), "回复2"));
        assertFalse(Screens.shows(row(screen, 0), "回复3"));
        assertEquals("查看全部2条评论", more(screen, 0));

        row(screen, 0).findViewById(R.id.tv_more).performClick();
        assertTrue(Screens.shows(row(screen, 0), "回复4"));
        // Expanding shows every reply and turns the toggle into a collapse action.
        assertEquals("收起", more(screen, 0));
        row(screen, 0).findViewById(R.id.tv_more).performClick();
        assertFalse(Screens.shows(row(screen, 0), "回复3"));

        Reader.scrollToEnd(list(screen));
        assertTrue("second page", Screens.waitUntil(() -> list(screen).getAdapter().getItemCount() == 12 + 1));
        // The second page adds the last 2, with the oldest comment at row 11.
        assertTrue(Screens.shows(row(screen, 11), "第1条"));

        row(screen, 0).findViewById(R.id.iv_replay).performClick();
        DialogFragment replyDialog = dialog(screen);
        EditText input = replyDialog.getView().findViewById(R.id.et_comment_dialog_input);
        // Replying puts the replied-to author's nickname into the hint.
        assertEquals("回复  " + other.getNickName(), input.getHint().toString());
        input.setText("我也这么看");
        replyDialog.getView().findViewById(R.id.ll_comment_dialog_send).performClick();
        assertTrue("reply reward", Screens.waitUntil(() -> "评论成功 NST+2".equals(ShadowToast.getTextOfLatestToast())));
        // The new reply raises the hidden count from 2 to 3 without reloading the list.
        assertEquals("查看全部3条评论", more(screen, 0));
        row(screen, 0).findViewById(R.id.tv_more).performClick();
        assertTrue(Screens.shows(row(screen, 0), "我也这么看"));
        // Four seeded replies plus this one give 5 on the server.
        assertEquals(5, TestAccounts.await(comments.getCommentList(1, 10, "n03")).getInfolist().get(0).getReplies().size());
    }

    @Test
    public void commentFromTheListGoesOnTop() {
        LocalUser other = Reader.register();
        comment(other, "n09", "沙发");
        Reader.login();
        CommentListActivity screen = open("t2", 1);
        assertTrue(Screens.waitUntil(() -> list(screen).getAdapter().getItemCount() == 1 + 1));
        ((EditText) screen.findViewById(R.id.et_comment_dialog_input)).setText("零知识证明很有意思");
        screen.findViewById(R.id.ll_comment_dialog_send).performClick();
        assertTrue("comment reward", Screens.waitUntil(() -> "评论成功 NST+2".equals(ShadowToast.getTextOfLatestToast())));
        // The new comment is inserted at the top and the count rises to 2 without a reload; the
        // input field is then cleared.
        assertEquals(2 + 1, list(screen).getAdapter().getItemCount());
        assertTrue(Screens.shows(row(screen, 0), "零知识证明很有意思"));
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_comment_count)).getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.et_comment_dialog_input)).getText().toString());
        assertEquals("零知识证明很有意思", TestAccounts.await(comments.getCommentList(1, 10, "n09")).getInfolist().get(0).getComment().getContent());
    }

    @Test
    public void repliesBeyondTwoFoldAwayAndTheListWithoutCommentsSaysSo() {
        LocalUser other = Reader.register();
        CommentContentBean two = comment(other, "n21", "两条回复");
        reply(other, "n21", two, "甲");
        reply(other, "n21", two, "乙");
        CommentContentBean three = comment(other, "n21", "三条回复");
        reply(other, "n21", three, "一");
        reply(other, "n21", three, "二");
        reply(other, "n21", three, "三");
        CommentListActivity screen = open("t2", 3);
        assertTrue(Screens.waitUntil(() -> list(screen).getAdapter().getItemCount() == 2 + 1));
        // With three replies, the first two are shown and one is hidden.
        assertEquals("查看全部1条评论", more(screen, 0));
        assertTrue(Screens.shows(row(screen, 0), ": 二"));
        assertFalse(Screens.shows(row(screen, 0), ": 三"));
        // Two replies fit inline, so no toggle is shown.
        assertEquals("", more(screen, 1));
        assertTrue(Screens.shows(row(screen, 1), "乙"));

        CommentListActivity empty = open("t2", 2);
        assertTrue("no comments", Screens.waitUntil(() -> empty.findViewById(R.id.ll_no_result).getVisibility() == View.VISIBLE));
        // With no comments the list is hidden and the no-result view is shown instead.
        assertEquals(View.GONE, list(empty).getVisibility());
    }

    @Test
    public void loggedOutReaderIsSentToLoginToCommentOrReply() {
        comment(Reader.register(), "n27", "共识算法");
        CommentListActivity screen = open("t2", 4);
        assertTrue(Screens.waitUntil(() -> list(screen).getAdapter().getItemCount() == 1 + 1));
        ((EditText) screen.findViewById(R.id.et_comment_dialog_input)).setText("想评论");
        screen.findViewById(R.id.ll_comment_dialog_send).performClick();
        // A logged-out reader is sent to login for a top-level comment, and also for a reply, as
        // checked below.
        assertEquals(LoginActivity.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());
        row(screen, 0).findViewById(R.id.iv_replay).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());
        // No reply dialog is opened for a logged-out reader.
        assertEquals(null, dialog(screen));
    }
}
