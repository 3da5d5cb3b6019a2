/*
 * Drives the comment screen: each CommentRepository request is subscribed here, added to one
 * CompositeDisposable, and its result is sent to the view. A page load turns a null result, a zero
 * record count or any failure into showEmpty; otherwise it calls setChildList on each entry before
 * showing the list. A successful comment or reply is shown and then triggers a reward request for
 * 3 points, whose returned amount is shown in a toast. unsubscribe clears the composite, which
 * drops any request still in flight; subscribe does nothing.
 */
package com.taldatec.mars24.ui.news.detail.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.taldatec.mars24.data.bean.CommentBean;
import com.taldatec.mars24.data.bean.CommentChildListBean;
import com.taldatec.mars24.data.bean.CommentContentBean;
import com.taldatec.mars24.data.repository.CommentRepository;
import com.taldatec.mars24.utils.ToastUtils;

public class CommentPresenterImpl implements CommentContract.CommentPresenter {
    private CommentRepository mRepository;
    /**
     * clear() in unsubscribe disposes every held subscription but leaves the composite usable for
     * later requests.
     */
    private CompositeDisposable mCompositeDisposable;
    private CommentContract.CommentView mView;

    public CommentPresenterImpl(CommentContract.CommentView view, CommentRepository repository) {
        mView = view;
        mRepository = repository;
        // Registering from the constructor gives the view its presenter before any request can be
        // made.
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
    public void loadComments(int page, int rows, String newsId) {
        // No schedulers are applied here, so the threads these callbacks run on depend on what
        // getCommentList returns.
        mCompositeDisposable.add(mRepository.getCommentList(page, rows, newsId)
                .subscribe(new Consumer<CommentBean>() {
                    @Override
                    public void accept(CommentBean commentBean) {
                        handleCommentList(commentBean);
                    }

                    public void handleCommentList(CommentBean commentBean) {
                        if (commentBean != null) {
                            // A non-null bean with recordCount 0 shows empty even if its list has
                            // items; with recordCount 5 and a null infolist, showComments receives
                            // null.
                            if (commentBean.getRecordCount() > 0) {
                                if (commentBean.getInfolist() != null) {
                                    for (int i = 0; i < commentBean.getInfolist().size(); i++) {
                                        commentBean.getInfolist().get(i).setChildList();
                                    }
                                }
                                mView.showComments(commentBean.getInfolist());
                            } else {
                                mView.showEmpty();
                            }
                        } else {
                            mView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Every load error, network failures included, falls back to the empty
                        // state instead of an error message.
                        mView.showEmpty();
                    }
                }));
    }

    @Override
    public void submitChildComment(String newsId, String content, String userId, String nickName, String token, String parentCommentId) {
        mCompositeDisposable.add(mRepository.submitChildComment(newsId, content, userId, nickName, token, parentCommentId)
                .subscribe(new Consumer<CommentChildListBean>() {

                    @Override
                    public void accept(CommentChildListBean commentContentBean) {
                        onChildCommentSent(commentContentBean);
                    }

                    public void onChildCommentSent(CommentChildListBean commentContentBean) {
                        mView.showChildComment(commentContentBean);
                        // 3 marks a comment
                        awardPoints(userId, newsId, 3);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showChildCommentError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Public but not part of the contract; through the contract type it is reached only via the
     * two submit methods. A failed reward reaches neither the view nor the user.
     */
    public void awardPoints(String userId, String newsId, int points) {
        mCompositeDisposable.add(mRepository.reward(points, userId, newsId)
        .subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                onPointsAwarded(integer);
            }

            public void onPointsAwarded(Integer integer) {
                // This toast shows for any points value, unlike the news detail presenter, which
                // shows it only for 3.
                ToastUtils.show("评论成功 NST+" + integer);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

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
                        awardPoints(userId, newsId, 3);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Throwable.getMessage() may return null, so showCommentError must handle
                        // a null message.
                        mView.showCommentError(throwable.getMessage());
                    }
                }));
    }
}
