/*
 * Declares two views of a coin's detail and one presenter that serves both. The coin view receives
 * coin and price info, a price graph, a rate and a notice that the collect status changed. The
 * exchange view receives a page of exchanges. The presenter loads each of these by coin id, with a
 * time range for the graph and a page number and size for the exchanges.
 */
package com.taldatec.mars24.ui.quotes.chart;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.CoinInfo;
import com.taldatec.mars24.data.bean.Exchange;
import com.taldatec.mars24.data.bean.GraphBean;
import com.taldatec.mars24.data.bean.RateBean;

import java.util.List;

public interface CoinDetailContract {

    interface CoinView extends BaseView<Presenter> {
        /**
         * Two CoinInfo values arrive together, one for coin details and one for price data.
         */
        void showCoinInfo(CoinInfo coinInfo, CoinInfo priceInfo);

        void showGraph(GraphBean graphBean);

        void showRate(RateBean rateBean);

        void showCollectChanged();
    }

    interface ExchangeView extends BaseView<Presenter> {
        void showExchanges(List<Exchange> exchanges);
    }

    interface Presenter extends  BasePresenter {
        void loadCoinInfo(String coinId, String passportId);

        /**
         * The graph covers the range from startTime to endTime.
         */
        void loadGraph(String coinId, long startTime, long endTime);

        void updateCollect(String coinId, int status, String passportId, String token);

        /**
         * AllExchangeActivity calls this with pages counted from 1 and 20 rows per page.
         */
        void loadExchanges(String coinId, int pageNum, int pageSize);

        void loadRate();
    }

}
