/*
 * Pairs a topic news list presenter, which loads one page for a topic, with a view that receives
 * that page or an error message.
 */
package com.taldatec.mars24.ui.news.news.newslist;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.News;

import java.util.List;

/**
 * Desc:TopicContract
 */

public interface TopicContract {
    interface Presenter extends BasePresenter {
        /**
         * The implementation forwards these four values, in order, to fetchNewsFeed.
         */
        void loadList(int type, String topicId, int page, int pageSize);
    }

    interface View extends BaseView<Presenter> {
        void showNews(List<News> newsList);

        void showListError(String message);
    }
}
