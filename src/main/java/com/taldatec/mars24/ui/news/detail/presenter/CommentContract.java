/*
 * Pairs the comment screen's presenter and view. The presenter loads pages of comments and posts
 * top-level comments or replies to a parent comment. The view receives the list, an empty state,
 * each posted comment or reply, or an error message for a failed post.
 */
package com.taldatec.mars24.ui.news.detail.presenter;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.CommentChildListBean;
import com.taldatec.mars24.data.bean.CommentContentBean;
import com.taldatec.mars24.data.bean.CommentListBean;

import java.util.List;

public interface CommentContract {
    interface CommentPresenter extends BasePresenter {

        void loadComments(int page, int rows, String newsId);

        void submitComment(String newsId, String content, String userId, String nickName, String token);

        void submitChildComment(String newsId, String content, String userId, String nickName, String token, String parentCommentId);
    }

    interface CommentView extends BaseView<CommentPresenter> {
        void showComments(List<CommentListBean> commentList);

        void showEmpty();

        void showComment(CommentContentBean comment);

        void showCommentError(String message);

        void showChildComment(CommentChildListBean comment);

        void showChildCommentError(String message);
    }
}
