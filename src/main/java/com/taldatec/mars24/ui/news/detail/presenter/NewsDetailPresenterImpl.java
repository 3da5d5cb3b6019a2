/*
 * Drives the news detail screen: each NewsRepository call is subscribed, kept in one
 * CompositeDisposable and reported through a success or error callback on the view. Loading and
 * collecting map directly onto show and error methods without inspecting the returned value. A
 * successful comment calls awardPoints with 3, and awardPoints shows the returned amount only for
 * that value, so other callers are rewarded silently. unsubscribe clears pending calls, and the
 * presenter can still make new requests afterwards.
 */
package com.taldatec.mars24.ui.news.detail.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.taldatec.mars24.data.bean.CommentContentBean;
import com.taldatec.mars24.data.bean.NewsDetailBean;
import com.taldatec.mars24.data.repository.NewsRepository;
import com.taldatec.mars24.utils.ToastUtils;

public class NewsDetailPresenterImpl implements NewsDetailContract.NewsDetailPresenter {
    private NewsRepository mRepository;
    private CompositeDisposable mCompositeDisposable;
    private NewsDetailContract.NewsDetailView mView;

    public NewsDetailPresenterImpl(NewsDetailContract.NewsDetailView view, NewsRepository repository) {
        mView = view;
        mRepository = repository;
        // The view learns its presenter during construction, before any request is made.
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
    public void collectNews(String newsId, String passportId, String token, int status) {
        // The result string reaches the view unchanged; how it is shown as collected or not is
        // decided by the view.
        mCompositeDisposable.add(mRepository.collectNews(newsId,passportId,token,status)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {

                        onCollected(s);
                    }

                    public void onCollected(String result) {
                        mView.showCollectResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showCollectError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void submitComment(String newsId, String content, String userId, String nickName, String token) {
        mCompositeDisposable.add(mRepository.submitComment(newsId, content, userId, nickName, token)
                .subscribe(new Consumer<CommentContentBean>() {

                    @Override
                    public void accept(CommentContentBean commentContentBean) {
                        onCommentSent(commentContentBean);
                    }

                    public void onCommentSent(CommentContentBean commentContentBean) {
                        mView.showComment(commentContentBean);
                        // 3 marks a comment
                        awardPoints(userId, newsId, 3);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showCommentError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void awardPoints(String userId, String newsId, int points) {
        // The reward subscription joins the shared composite, so unsubscribe also drops a reward
        // in flight; a failed reward reaches neither the view nor the user.
        mCompositeDisposable.add(mRepository.reward(points, userId, newsId)
        .subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                onPointsAwarded(integer);
            }

            public void onPointsAwarded(Integer integer) {
                // points is the method parameter captured by the anonymous class. With points 3
                // and a returned 5, the toast shows the success text followed by NST+5; with
                // points 1, nothing is shown.
                if (points == 3) {
                    ToastUtils.show("评论成功 NST+" + integer);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        }));
    }

    @Override
    public void loadNewsDetail(String newsId, int channelId, String passportId, String token) {
        mCompositeDisposable.add(mRepository.getNewsDetail(newsId, channelId, passportId, token)
                .subscribe(new Consumer<NewsDetailBean>() {
                    @Override
                    public void accept(NewsDetailBean bean) {
                        onNewsDetailLoaded(bean);
                    }

                    public void onNewsDetailLoaded(NewsDetailBean bean) {
                        // The bean is passed to the view without any check on its contents.
                        mView.showNewsDetail(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // As with collecting, the view gets only the message text, which may be
                        // null.
                        mView.showNewsDetailError(throwable.getMessage());
                    }
                }));

    }
}
