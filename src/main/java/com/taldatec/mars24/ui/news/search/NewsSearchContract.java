package com.taldatec.mars24.ui.news.search;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.News;

import java.util.List;

/**
 * Description:新闻行情的搜索管理类
 */

public class NewsSearchContract {
    /**
     * page counts from 1, and the fragment asks for 20 results per page.
     */
    public interface Presenter extends BasePresenter {
        /**
         * 新闻行情的搜索功能
         *
         * @param page    page index
         * @param size    page size
         * @param keyword search keyword
         */
        void search(int page, int size, String keyword);

    }

    /**
     * showEmpty covers no records, no hot words and failed requests alike.
     */
    public interface View extends BaseView<Presenter> {
        /**
         * 更新新闻的搜索结果
         */
        void showNews(List<News> list);

        /**
         * 显示搜索热词
         */
        void showHotWords(List<String> hotWordList);

        /**
         * 显示搜索的数据为空的情况
         */
        void showEmpty();

    }
}
