package com.taldatec.mars24.ui.news.detail.presenter;

import a.a.b.a_2;
import a.a.d.d_2;

import com.taldatec.mars24.data.bean.CommentContentBean;
import com.taldatec.mars24.data.bean.NewsDetailBean;
import com.taldatec.mars24.data.repository.NewsRepository;
import com.taldatec.mars24.utils.ToastUtils;

/**
 * Presenter for one news article. All requests go into mCompositeDisposable and are cleared
 * together in unsubscribe().
 */
public class NewsDetailPresenterImpl implements NewsDetailContract.NewsDetailPresenter {
    private NewsRepository mRepository;
    private a_2 mCompositeDisposable;
    private NewsDetailContract.NewsDetailView mView;

    public NewsDetailPresenterImpl(NewsDetailContract.NewsDetailView view, NewsRepository repository) {
        mView = view;
        mRepository = repository;
        mView.setPresenter(this);
        mCompositeDisposable = new a_2();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void requestShareUrl(String newsId, String groupId, String loginId, int status) {
        mCompositeDisposable.b(mRepository.getShareUrl(newsId,groupId,loginId,status)
                .a(new d_2<String>() {
                    @Override
                    public void accept(String s) {

                        onShareUrlLoaded(s);
                    }

                    public void onShareUrlLoaded(String shareUrl) {
                        mView.showShareUrl(shareUrl);
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Only the throwable's message reaches the view, and that message may be
                        // null.
                        mView.showShareError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void submitComment(String topicId, String srcId, String words, String wordsType, String userId) {
        mCompositeDisposable.b(mRepository.submitComment(topicId, srcId, words, wordsType, userId)
                .a(new d_2<CommentContentBean>() {

                    @Override
                    public void accept(CommentContentBean commentContentBean) {
                        onCommentSent(commentContentBean);
                    }

                    public void onCommentSent(CommentContentBean commentContentBean) {
                        // The reward is requested only after the comment has been posted and
                        // shown.
                        mView.showComment(commentContentBean);
                        // 3 marks a comment
                        awardPoints(words, topicId, 3);
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showCommentError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void awardPoints(String commentId, String newsId, int points) {
        mCompositeDisposable.b(mRepository.reward(points, commentId, newsId)
        .a(new d_2<Integer>() {
            @Override
            public void accept(Integer integer) {
                onPointsAwarded(integer);
            }

            public void onPointsAwarded(Integer integer) {
                // Only an award of 3 points, the comment reward, shows a toast. Any other value is
                // rewarded without feedback.
                if (points == 3) {
                    ToastUtils.show("评论成功 NST+" + integer);
                }
            }
        }, new d_2<Throwable>() {
            // A failed reward is dropped without notifying the view. The comment itself has
            // already been shown by then.
            @Override
            public void accept(Throwable throwable) {

            }
        }));
    }

    @Override
    public void loadNewsDetail(String newsId, int loginId, String token, String type) {
        mCompositeDisposable.b(mRepository.getNewsDetail(newsId, loginId, token, type)
                .a(new d_2<NewsDetailBean>() {
                    @Override
                    public void accept(NewsDetailBean bean) {
                        onNewsDetailLoaded(bean);
                    }

                    public void onNewsDetailLoaded(NewsDetailBean bean) {
                        mView.showNewsDetail(bean);
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // As with the share URL, the view gets only the message text, which may be
                        // null.
                        mView.showNewsDetailError(throwable.getMessage());
                    }
                }));

    }
}
