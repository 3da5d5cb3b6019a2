/*
 * Shows a web article with a bottom bar for collecting, commenting and sharing, and drives a
 * NewsDetailPresenter when the page has a news id. initView wires the bar and creates the
 * presenter, which hands itself back through setPresenter; every later presenter call depends on
 * that. Results come back through the NewsDetailView callbacks, which update the collect icon, the
 * comment count and its icon. Login is checked both through the HAS_LOGIN preference and through
 * the application's local user, and presenter calls are skipped when there is no local user.
 */
package com.taldatec.mars24.ui.news.news;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseWebActivity;
import com.taldatec.mars24.data.bean.CommentContentBean;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.NewsDetailBean;
import com.taldatec.mars24.data.repository.NewsRepository;
import com.taldatec.mars24.databinding.ArticleBaseBinding;
import com.taldatec.mars24.ui.login.LoginActivity;
import com.taldatec.mars24.ui.login.shareandlogin.ShareDialogFragment;
import com.taldatec.mars24.ui.news.detail.CommentDialogFragment;
import com.taldatec.mars24.ui.news.detail.CommentListActivity;
import com.taldatec.mars24.ui.news.detail.presenter.NewsDetailContract;
import com.taldatec.mars24.ui.news.detail.presenter.NewsDetailPresenterImpl;
import com.taldatec.mars24.utils.PrefsUtils;
import com.taldatec.mars24.utils.ToastUtils;

public class NewsActivity extends BaseWebActivity<ArticleBaseBinding> implements View.OnClickListener, CommentDialogFragment.CommentSubmitListener,
        NewsDetailContract.NewsDetailView  {
    /**
     * True only when a news id was given; it gates the points award in initView and the detail
     * reload in onResume.
     */
    private boolean hasNewsId;
    /**
     * The most recently shown comment dialog, dismissed after a submit.
     */
    private CommentDialogFragment mInputTextMsgDialog;
    private NewsDetailContract.NewsDetailPresenter newsDetailPresenter;
    @Override
    public void setPresenter(NewsDetailContract.NewsDetailPresenter presenter) {
        setNewsDetailPresenter(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    public FrameLayout getWebViewContent() {
        return mViewBinding.container;
    }

    @Override
    public void initView() {
        super.initView();
        mViewBinding.collectIcon.setOnClickListener(this);
        mViewBinding.commentIcon.setOnClickListener(this);
        mViewBinding.commentInput.setOnClickListener(this);
        mViewBinding.shareIcon.setOnClickListener(this);
        // A non-empty title marks a plain page, with no upload and no comment bar. If a news id is
        // also present, the next block sets hasNewsId back to true.
        if (!TextUtils.isEmpty(mTitle)) {
            mNeedUpLoad = false;
            hasNewsId = false;
            mViewBinding.title.setText(mTitle);
            mViewBinding.commentLayout.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(mNewsId)){
            hasNewsId = true;
            NewsRepository newsRepository = new NewsRepository();
            // the presenter registers itself through setPresenter
            new NewsDetailPresenterImpl(this,newsRepository);
        }
        LocalUser localUser = MarsApplication.getLocalUser();
        // Points are awarded once per initView, and only for a logged-in user on a page with a
        // news id. This call relies on the registration above having already set
        // newsDetailPresenter.
        if(localUser != null && hasNewsId)
            newsDetailPresenter.awardPoints(localUser.getPassportId(),mNewsId,2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail on every resume, so the collect state and comment count refresh after
        // returning from another screen.
        if(hasNewsId){
            LocalUser localUser = MarsApplication.getLocalUser();
            if(localUser != null)
                newsDetailPresenter.loadNewsDetail(mNewsId,mChannelId,localUser.getPassportId(),localUser.getToken());
        }
    }
    @Override
    public void onCommentSubmit(CommentDialogFragment dialog, String content) {
        // Empty comments are rejected before any request, and the dialog stays open in that case.
        if(TextUtils.isEmpty(content)){
            ToastUtils.show("评论不能为空");
            return;
        }
        LocalUser localUser = MarsApplication.getLocalUser();
        if(localUser != null)
            newsDetailPresenter.submitComment(mNewsId,content,localUser.getPassportId(),localUser.getNickName(),localUser.getToken());
        // The dialog is dismissed even when there is no local user and nothing was sent.
        if(mInputTextMsgDialog != null)
            mInputTextMsgDialog.dismissAllowingStateLoss();
    }

    private void showCommentDialog(String hintText) {
        if(TextUtils.isEmpty(hintText))
            hintText = "说说你的看法";
        // Any earlier dialog under the same tag is removed in the same transaction, so only one
        // comment dialog with that tag is shown.
        FragmentTransaction transaction = getFragmentManager()
                .beginTransaction();
        Fragment fragment = getFragmentManager()
                .findFragmentByTag("InputDialogFragment");
        if (fragment != null) {
            transaction.remove(fragment);
        }
        mInputTextMsgDialog = CommentDialogFragment.newInstance(hintText);
        mInputTextMsgDialog.show(transaction, "InputDialogFragment");

    }

    /**
     * Collect state shown by the icon; it is set by the detail load and flipped before each
     * collect request.
     */
    private boolean isCollected = false;
    /**
     * Comment count shown in the bar; it is loaded with the detail and raised by one for each
     * successful comment.
     */
    private int commentCount;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.et_input_comment:
                if (!PrefsUtils.getBoolean(this, "HAS_LOGIN", false)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    showCommentDialog("");
                }
                break;
            case R.id.iv_collect:
                if (!PrefsUtils.getBoolean(this, "HAS_LOGIN", false)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }else{
                    if(netError()) return;
                    // The state flips before the request is sent, and the request sends 1 to
                    // collect or -1 to uncollect. showCollectResult then reads this flipped value
                    // to pick its message and icon.
                    isCollected = !isCollected;
                    LocalUser localUser = MarsApplication.getLocalUser();
                    if(localUser != null)
                        newsDetailPresenter.collectNews(mNewsId,localUser.getPassportId(),localUser.getToken(),isCollected? 1:-1);
                }
                break;
            case R.id.iv_comment:
                Intent intent = new Intent(this,CommentListActivity.class);
                // Passes the current count and the news id to the comment list under these extra
                // keys.
                intent.putExtra("COMMNET_TOTAL_COUNT",commentCount);
                intent.putExtra("NEWS_ID",mNewsId);
                startActivity(intent);
                break;
            case R.id.iv_share:
                // Sharing stops here when netError reports true; otherwise the dialog gets the
                // page's share bean and news id.
                if(netError()) return;
                ShareDialogFragment.newInstance(mShareBean, true,mNewsId)
                        .show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public void showCollectResult(String result) {
        if(!isCollected){
            ToastUtils.show("取消收藏");
            mViewBinding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_collect));
        }else{
            ToastUtils.show("收藏成功");
            mViewBinding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_collected));
        }
    }

    @Override
    public void showCollectError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showComment(CommentContentBean contentBean) {
        ToastUtils.show("评论成功");
        // The pre-increment updates the field before it is displayed, so a count of 4 shows 5.
        mViewBinding.commentCount.setText(""+ ++commentCount);
        updateCommentIcon();
    }

    @Override
    public void showCommentError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showNewsDetail(NewsDetailBean newsDetailBean) {
        // An ifCollect of 0 means not collected; any other value shows the collected icon.
        if(newsDetailBean.getIfCollect() == 0){
            isCollected = false;
            mViewBinding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_collect));
        }else{
            isCollected = true;
            mViewBinding.collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_collected));
        }
        commentCount = newsDetailBean.getCurrent().getCommentCount();
        mViewBinding.commentCount.setText("" +commentCount);
        updateCommentIcon();
    }

    private void updateCommentIcon() {
        Drawable drawable ;
        // Uses one icon when there are no comments and another once any comment exists.
        if(commentCount > 0){
            drawable= getResources().getDrawable(R.drawable.tv_comment);
        }else{
            drawable = getResources().getDrawable(R.drawable.iv_comment_count);
        }
        mViewBinding.commentIcon.setImageDrawable(drawable);
    }

    @Override
    public void showNewsDetailError(String msg) {
        ToastUtils.show(msg);
    }

    public void setNewsDetailPresenter(NewsDetailContract.NewsDetailPresenter newsDetailPresenter) {
        this.newsDetailPresenter = newsDetailPresenter;
    }
}
