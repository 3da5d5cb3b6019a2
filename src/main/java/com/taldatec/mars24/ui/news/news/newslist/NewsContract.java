/*
 * Pairs a news-list presenter with its view: the presenter loads a page of news, loads one item's
 * detail text, and records the id used for later pages, while the view receives news lists, banner
 * data, topics, share text, or one of several empty and error states.
 */
package com.taldatec.mars24.ui.news.news.newslist;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.bean.NewsTopicItem;

import java.util.List;

/**
 * Desc:NewsContract
 */

public interface NewsContract {
    interface Presenter extends BasePresenter {

        void loadNews(int pageIndex, int count, int type);

        void loadDetail(int type, String newsId, String title);

        void setLastId(long lastId);
    }

    interface View extends BaseView<Presenter> {


        void showNews(List<News> newsList);

        /**
         * urls and titles run parallel to newsList, one entry per item, in the same order.
         */
        void showBanner(List<News> newsList, List<String> urls, List<String> titles);

        void showEmpty();

        void showTopics(List<NewsTopicItem> topics);

        void showError();

        void showTopicError(String message);

        void showDetailError(String message);

        /**
         * The first argument is the text fetched for the item. The second is the title passed to
         * loadDetail.
         */
        void showShareUrl(String url, String title);

        void hideLoading();
    }
}
