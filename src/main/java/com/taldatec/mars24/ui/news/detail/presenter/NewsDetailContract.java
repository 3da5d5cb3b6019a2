/*
 * Pairs the news detail screen's presenter and view. The presenter loads an article, sends a
 * collect request, posts a top-level comment and requests a points reward. The view gets the
 * article, the collect result string or the posted comment, or an error message for whichever of
 * those three requests failed.
 */
package com.taldatec.mars24.ui.news.detail.presenter;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.CommentContentBean;
import com.taldatec.mars24.data.bean.NewsDetailBean;

public interface NewsDetailContract {

    interface NewsDetailPresenter extends BasePresenter {
        void loadNewsDetail(String newsId, int channelId, String passportId, String token);
        /**
         * status is passed unchanged to the repository's collectNews.
         */
        void collectNews(String newsId,String passportId,String token,int status);
        void submitComment(String newsId, String content, String userId, String nickName, String token);

        /**
         * points is forwarded to the repository's reward call; the implementation shows a toast
         * only when it is 3.
         */
        void awardPoints(String userId, String newsId,int points);
    }

    interface NewsDetailView extends BaseView<NewsDetailPresenter>{
        void showNewsDetail(NewsDetailBean newsDetail);

        void showNewsDetailError(String msg);

        void showComment(CommentContentBean comment);

        void showCommentError(String message);

        void showCollectResult(String result);

        void showCollectError(String msg);
    }
}
