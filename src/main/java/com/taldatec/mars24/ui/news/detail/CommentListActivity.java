/*
 * Shows the paged comment list for one news item and lets the user post top-level comments from an
 * inline box and replies through CommentDialogFragment. The news id and total count come from the
 * starting intent. The presenter loads and submits, then calls back into the show* methods here.
 * The comments list is shared with the adapter and changed in place before each notify.
 * currentPage moves forward after each non-empty page, and replyToId and replyPosition are
 * recorded when a reply starts and read again when its result comes back.
 */
package com.taldatec.mars24.ui.news.detail;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.data.bean.CommentChildListBean;
import com.taldatec.mars24.data.bean.CommentContentBean;
import com.taldatec.mars24.data.bean.CommentListBean;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.CommentRepository;
import com.taldatec.mars24.databinding.CommentBindingBase;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.ui.news.detail.adapter.CommentActionListener;
import com.taldatec.mars24.ui.news.detail.adapter.CommentListAdapter;
import com.taldatec.mars24.ui.news.detail.presenter.CommentContract;
import com.taldatec.mars24.ui.news.detail.presenter.CommentContract.CommentPresenter;
import com.taldatec.mars24.ui.news.detail.presenter.CommentPresenterImpl;
import com.taldatec.mars24.utils.KeyboardUtils;
import com.taldatec.mars24.utils.PrefsUtils;
import com.taldatec.mars24.utils.ToastUtils;
import com.taldatec.mars24.view.CatchLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity<CommentBindingBase> implements View.OnClickListener, XRecyclerView.LoadingListener, CommentDialogFragment.CommentSubmitListener, CommentContract.CommentView, CommentActionListener {

    /**
     * Set only through setPresenter, which CommentPresenterImpl's constructor calls; most calls
     * below check it for null.
     */
    private CommentPresenter presenter;
    private CommentListAdapter commentAdapter;
    private CatchLinearLayoutManager layoutManager;
    private String mNewsId;//新闻id
    /**
     * Starts from the intent extra and is increased locally each time a new top-level comment is
     * posted.
     */
    private int commentCount;//评论总条数
    /**
     * Both reply fields are recorded when the reply icon is tapped: the id goes to the server with
     * the reply, and the position locates the parent when the reply comes back.
     */
    private String replyToId;//回复的评论id
    private int replyPosition;//回复的position

    private ArrayList<CommentListBean> comments = new ArrayList<>();
    /**
     * Number of the next page to request; it starts at 1 and grows by one after each non-empty
     * page arrives.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Once true, incoming pages are appended to the list instead of replacing it.
     */
    private boolean loadingMore = false;
    private CommentDialogFragment replyDialog;

    @Override public void setPresenter(CommentPresenter presenter) {
        bindPresenter(presenter);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override protected boolean isSetSwipeBack() {
        return true;
    }

    @Override protected Toolbar getToolBar() {
        return null;
    }

    @Override public void initView() {
        mViewBinding.backButton.setOnClickListener(this);
        mViewBinding.commentSendLayout.setOnClickListener(this);
        // Returning false lets the list still scroll and take taps after the keyboard is hidden.
        mViewBinding.recyclerView.setOnTouchListener(new View.OnTouchListener() {//隐藏键盘
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(mViewBinding.commentInput);
                return false;
            }
        });
        setupRecyclerView();

        CommentRepository commentRepository = new CommentRepository();
        // the presenter registers itself through setPresenter()
        new CommentPresenterImpl(this, commentRepository);
        if (presenter != null) {
            presenter.loadComments(currentPage, pageSize, mNewsId);
        }
    }

    private void setupRecyclerView() {
        commentAdapter = new CommentListAdapter(comments, this);
        layoutManager = new CatchLinearLayoutManager(this);
        mViewBinding.recyclerView.setLayoutManager(layoutManager);

        mViewBinding.recyclerView.setAdapter(commentAdapter);
        // Pull-to-refresh is off, so the list is only extended by loading more at the bottom.
        mViewBinding.recyclerView.setPullRefreshEnabled(false);
        commentAdapter.setActionListener(this);
        mViewBinding.recyclerView.setLoadingMoreEnabled(true);
        mViewBinding.recyclerView.setLoadingListener(this);
    }

    @Override public void initData() {
        // Defaults to 0 when the starting intent has no count.
        commentCount = getIntent().getIntExtra("COMMNET_TOTAL_COUNT", 0);
        mNewsId = getIntent().getStringExtra("NEWS_ID");

        mViewBinding.commentCountText.setText(commentCount == 0 ? "0" : commentCount + "");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.ll_comment_dialog_send://评论
                // Reads the same HAS_LOGIN flag that is cleared when a request reports an expired
                // login; without it, the user is sent to the login screen.
                if (!PrefsUtils.getBoolean(this, "HAS_LOGIN", false)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Trimmed first, so text made only of spaces is rejected as empty.
                    String commentContent = mViewBinding.commentInput.getText().toString().trim();
                    if (TextUtils.isEmpty(commentContent)) {
                        ToastUtils.show("评论不能为空");
                    } else {
                        LocalUser user = MarsApplication.getLocalUser();
                        if (user != null) {
                            // The user's passport id, nickname and token go with the comment, and
                            // nothing is sent if no local user is stored.
                            presenter.submitComment(mNewsId, commentContent, user.getPassportId(), user.getNickName(), user.getToken());
                        }
                    }
                }
                break;
        }
    }

    @Override public void onCommentAction(int action, int position) {
        // isHide true means the replies are collapsed, so a tap expands to the full list;
        // otherwise it collapses to two. For example, a comment with 5 replies that is collapsed
        // shows all 5 after the tap, then 2 after the next.
        if (action == R.id.tv_more) {//处理查看更多操作
            boolean showMore = comments.get(position).isHide;
            comments.get(position).isHide = !showMore;
            ArrayList<CommentChildListBean> tempBeans;
            if (showMore) {
                tempBeans = comments.get(position).getReplies();
            } else {
                tempBeans = firstTwoReplies(comments.get(position).getReplies());
            }
            // The adapter shows this temp list, while the full list stays in the replies.
            comments.get(position).setChildTempBeans(tempBeans);
            commentAdapter.notifyDataSetChanged();
        } else if (action == R.id.iv_replay) {//处理回复操作
            // Recorded even when the user is not logged in, and only used once a reply result
            // comes back.
            replyPosition = position;
            if (!PrefsUtils.getBoolean(this, "HAS_LOGIN", false)) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                CommentContentBean userComment = comments.get(position).getComment();
                replyToId = userComment.getId();
                showReplyDialog("回复  "+userComment.getUserNickName());
            }
        }
    }

    /**
     * Takes items at index 0 and 1, so the list passed in must have at least two replies.
     */
    private ArrayList<CommentChildListBean> firstTwoReplies(ArrayList<CommentChildListBean> childComments) {
        ArrayList<CommentChildListBean> items = new ArrayList<>();
        items.add(childComments.get(0));
        items.add(childComments.get(1));
        return items;
    }

    @Override public void onRefresh() {
        if (presenter != null) {
            // Asks for page 1 but leaves currentPage and the list unchanged until the result comes
            // back.
            presenter.loadComments(1, pageSize, mNewsId);
        }
    }

    @Override public void onLoadMore() {
        loadingMore = true;
        if (presenter != null) {
            // currentPage already points past the last loaded page, so after the first page this
            // requests page 2.
            presenter.loadComments(currentPage, pageSize, mNewsId);
        }
    }

    @Override public void showComments(List<CommentListBean> data) {
        // An empty or null page marks the end of the list and returns early, so the page counter
        // and the list stay as they were.
        if (data == null || data.isEmpty()) {
            mViewBinding.recyclerView.setNoMore(true);
            return;
        }
        showCommentList();
        // On the first load the list is cleared so the page replaces it; later loads keep the old
        // items and append.
        if (!loadingMore)
            comments.clear();
        mViewBinding.recyclerView.loadMoreComplete();
        mViewBinding.recyclerView.refreshComplete();

        if (data.isEmpty()) {
            mViewBinding.recyclerView.setNoMore(true);
        }
        comments.addAll(data);
        commentAdapter.notifyDataSetChanged();
        // Advanced only after a non-empty page, so the next load asks for the page after it.
        currentPage++;
    }

    @Override
    public void showChildComment(CommentChildListBean commentReplyBean) {
        // The icon is filled in from the local user, which suggests the server's reply object may
        // lack it.
        LocalUser user = MarsApplication.getLocalUser();
        if (user != null)
            commentReplyBean.setUserIcon(user.getIconUrl());
        // replyPosition is the index recorded when the reply icon was tapped, so it must still
        // point to the same comment.
        CommentListBean commentListBean = comments.get(replyPosition);

        ArrayList<CommentChildListBean> childComments = commentListBean.getReplies();
        if (childComments != null) {
            // This is always the list size, so the reply goes at the end; a list of 3 gets the new
            // reply at index 3.
            int position = childComments.size() > 0 ? childComments.size() : 0;
            childComments.add(position, commentReplyBean);
        } else {
            childComments = new ArrayList<>();
            childComments.add(commentReplyBean);
        }
        commentListBean.setReplies(childComments);
        boolean isHidden = commentListBean.isHide;
        // While collapsed, the new reply is added to the visible list only when fewer than two are
        // shown, so the collapsed view never grows past two.
        if(isHidden){
            ArrayList<CommentChildListBean> tempBeans = commentListBean.getChildTempBeans();
            if(tempBeans == null){
                tempBeans = new ArrayList<>();
                tempBeans.add(commentReplyBean);
            }else if(tempBeans.size() < 2){
                tempBeans.add(commentReplyBean);
            }
            commentListBean.setChildTempBeans(tempBeans);
        }else{
            // When expanded, the visible list is the full reply list itself.
            commentListBean.setChildTempBeans(childComments);
        }
        commentAdapter.notifyDataSetChanged();
        KeyboardUtils.hideKeyboard(mViewBinding.commentInput);

    }

    @Override
    public void showChildCommentError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showComment(CommentContentBean commentBean) {
        CommentListBean commentListBean = new CommentListBean();
        LocalUser user = MarsApplication.getLocalUser();
        if (user != null)
            commentBean.setUserIcon(user.getIconUrl());
        // Stamped with the device clock because the comment is shown without reloading from the
        // server.
        commentBean.setCreateTime(System.currentTimeMillis());
        commentListBean.setComment(commentBean);
        // Inserted at index 0 so the new comment appears at the top.
        comments.add(0, commentListBean);
        KeyboardUtils.hideKeyboard(mViewBinding.commentInput);
        // The input is cleared only after the server accepts the comment, so failed text stays
        // editable.
        mViewBinding.commentInput.setText("");
        commentAdapter.notifyDataSetChanged();
        showCommentList();
        commentCount++;
        // The count has just been increased, so it is at least 1 here.
        mViewBinding.commentCountText.setText(commentCount == 0 ? "暂无评论" : commentCount + "");
    }

    @Override
    public void showCommentError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showEmpty() {
        setGone(mViewBinding.recyclerView);
        setVisible(mViewBinding.noResultLayout);
    }


    public void showCommentList() {
        setVisible(mViewBinding.recyclerView);
        setGone(mViewBinding.noResultLayout);
    }

    public void bindPresenter(CommentPresenter activityPresenter) {
        this.presenter = activityPresenter;
    }

    /**
     * 展示回复输入框
     */
    private void showReplyDialog(String hint) {
        // Any earlier dialog with the same tag is removed in the same transaction that shows the
        // new one, so only one reply dialog is open at a time.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prevFragment = getFragmentManager().findFragmentByTag("InputDialogFragment");
        if (prevFragment != null)
            ft.remove(prevFragment);

        replyDialog = CommentDialogFragment.newInstance(hint);
        replyDialog.show(ft, "InputDialogFragment");

    }

    @Override
    public void onCommentSubmit(CommentDialogFragment dialog, String commentContent) {
        // Empty or too-long text returns before dismissing, so the dialog stays open for editing.
        if (TextUtils.isEmpty(commentContent)) {
            ToastUtils.show("回复不能为空");
            return;
        }
        // length() counts UTF-16 units, so the limit is 140 Java chars.
        if (commentContent.length() > 140) {
            ToastUtils.show("评论不能超过140个字");
            return;
        }
        LocalUser user = MarsApplication.getLocalUser();
        // No reply is sent without a presenter or a stored user, but the dialog is still closed
        // below.
        if (presenter != null && user != null)
            presenter.submitChildComment(mNewsId, commentContent, user.getPassportId(), user.getNickName(), user.getToken(), replyToId);
        if(replyDialog != null){
            // dismissAllowingStateLoss avoids the exception that a normal dismiss throws after the
            // activity state has been saved.
            replyDialog.dismissAllowingStateLoss();
        }
    }
}
