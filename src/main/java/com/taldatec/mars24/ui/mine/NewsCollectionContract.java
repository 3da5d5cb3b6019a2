/*
 * Pairs the saved-news screen's presenter and view. The presenter loads collected news page by
 * page and cancels saved items, and the view shows the list, the delete result and other messages.
 */
package com.taldatec.mars24.ui.mine;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.News;

import java.util.List;

public interface NewsCollectionContract {

    interface NewsCollectionContractPresenter extends BasePresenter {
        void loadNewsPage(String passportId, String token, int page, int pageSize);

        void cancelCollect(String newsIds, String passportId, String token);
    }

    interface NewsCollectionContractView extends BaseView<NewsCollectionContractPresenter> {
        void showDeleteResult(String message);

        void showMessage(String message);

        void showNewsList(List<News> newsList);
    }
}
