package com.taldatec.mars24.ui.news.detail.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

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
    private CompositeDisposable mCompositeDisposable;
    private NewsDetailContract.NewsDetailView mView;

    public NewsDetailPresenterImpl(NewsDetailContract.NewsDetailView view, NewsRepository repository) {
        mView = view;
        mRepository = repository;
        mView.setPresenter(this);
        mCompositeDisposable = new CompositeDisposable();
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
        mCompositeDisposable.add(mRepository.collectNews(newsId,groupId,loginId,status)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {

                        onShareUrlLoaded(s);
                    }

                    public void onShareUrlLoaded(String shareUrl) {
                        mView.showShareUrl(shareUrl);
                    }
                }, new Consumer<Throwable>() {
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
        mCompositeDisposable.add(mRepository.submitComment(topicId, srcId, words, wordsType, userId)
                .subscribe(new Consumer<CommentContentBean>() {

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
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showCommentError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void awardPoints(String commentId, String newsId, int points) {
        mCompositeDisposable.add(mRepository.reward(points, commentId, newsId)
        .subscribe(new Consumer<Integer>() {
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
        }, new Consumer<Throwable>() {
            // A failed reward is dropped without notifying the view. The comment itself has
            // already been shown by then.
            @Override
            public void accept(Throwable throwable) {

            }
        }));
    }

    @Override
    public void loadNewsDetail(String newsId, int loginId, String token, String type) {
        mCompositeDisposable.add(mRepository.getNewsDetail(newsId, loginId, token, type)
                .subscribe(new Consumer<NewsDetailBean>() {
                    @Override
                    public void accept(NewsDetailBean bean) {
                        onNewsDetailLoaded(bean);
                    }

                    public void onNewsDetailLoaded(NewsDetailBean bean) {
                        mView.showNewsDetail(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // As with the share URL, the view gets only the message text, which may be
                        // null.
                        mView.showNewsDetailError(throwable.getMessage());
                    }
                }));

    }
}
