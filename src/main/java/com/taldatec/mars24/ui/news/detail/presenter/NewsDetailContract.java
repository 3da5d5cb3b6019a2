package com.taldatec.mars24.ui.news.detail.presenter;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.CommentContentBean;
import com.taldatec.mars24.data.bean.NewsDetailBean;

/**
 * Contract between the news detail screen and its presenter.
 */
public interface NewsDetailContract {

    interface NewsDetailPresenter extends BasePresenter {
        void loadNewsDetail(String newsId, int loginId, String token, String type);
        /**
         * status is passed unchanged to the repository's collectNews.
         */
        void requestShareUrl(String newsId,String groupId,String loginId,int status);
        void submitComment(String topicId, String srcId, String words, String wordsType, String userId);

        /**
         * Callers in this package pass 3 for a comment. Only that value leads to a toast.
         */
        void awardPoints(String userId, String newsId,int commentPoints);
    }

    interface NewsDetailView extends BaseView<NewsDetailPresenter>{
        void showNewsDetail(NewsDetailBean newsDetail);

        void showNewsDetailError(String msg);

        void showComment(CommentContentBean comment);

        void showCommentError(String message);

        void showShareUrl(String shareUrl);

        void showShareError(String s);
    }
}
