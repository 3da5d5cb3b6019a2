/*
 * Declares the two sides of the search screen: the fragment implements QuotesSearchView, and the
 * presenter answers each request with showCoins or showEmpty.
 */
package com.taldatec.mars24.ui.quotes.search;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.Coin;

import java.util.List;

public class QuotesSearchContract {

    public interface SearchPresenter extends BasePresenter {

        //搜索货币列表
        void searchCoins(int category, int page, int pageSize, String keyword, int sortType, String passportId);

        /**
         * Loads the followed list merged with hot entries, not keyword results.
         */
        void loadCoinsWithCollection(int category, int page, int pageSize, String keyword, int sortType, String passportId);

        void searchExchanges(String coinId, String keyword, int page, int pageSize);

        void searchCoinsByName(String keyword, int page, int pageSize);
    }

    /**
     * 货币搜索页面
     */
    public interface QuotesSearchView extends BaseView<SearchPresenter> {

        /**
         * 显示列表
         */
        void showCoins(List<Coin> coinBeans);

        /**
         * 空数据
         */
        void showEmpty();

        /**
         * Read by the presenter to choose between the coin and exchange default lists.
         */
        String getType();
    }
}
