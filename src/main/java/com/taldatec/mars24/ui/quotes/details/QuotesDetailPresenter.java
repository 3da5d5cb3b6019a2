/*
 * Fetches a coin's data from MarketRepository and passes each result to one of two views. The coin
 * view receives rates, the graph, coin info and collect changes; the exchange view receives
 * exchange pages. Every subscription goes into one CompositeDisposable, so unsubscribe cancels all
 * pending requests at once. Each exchange page is zipped with a rates request, so every Exchange
 * carries the RateBean the adapters and the header use for CNY conversion.
 */
package com.taldatec.mars24.ui.quotes.details;

import io.reactivex.Observable;

import android.util.Log;

import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.data.bean.CoinInfo;
import com.taldatec.mars24.data.bean.Exchange;
import com.taldatec.mars24.data.bean.GraphBean;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.RateBean;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.ui.quotes.chart.CoinDetailContract;
import com.taldatec.mars24.utils.DateUtils;
import com.taldatec.mars24.utils.PrefsUtils;
import com.taldatec.mars24.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class QuotesDetailPresenter implements CoinDetailContract.Presenter {
    private MarketRepository repository;
    /**
     * Receives coin, rate, graph and collect results; it stays null when the constructor gets no
     * coin view.
     */
    private CoinDetailContract.CoinView view;
    private CoinDetailContract.ExchangeView exchangeView;
    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable;
    private String coinId;

    public QuotesDetailPresenter(CoinDetailContract.CoinView coinView,
                                 CoinDetailContract.ExchangeView exchangeView,
                                 MarketRepository repository, String coinId) {
        this.coinId = coinId;
        // When a coin view is given, construction registers this presenter with it, so the view
        // holds a presenter before it starts loading.
        if (coinView != null)
            this.view = coinView;
        this.exchangeView = exchangeView;
        this.repository = repository;

        // The passport id is read only when the "HAS_LOGIN" preference is true and a local user
        // exists.
        if (PrefsUtils.getBoolean(MarsApplication.getAppContext(), "HAS_LOGIN")) {
            LocalUser user = MarsApplication.getLocalUser();
            if (user != null) {
                passportId = user.getPassportId();
            }
        }
        if (coinView != null)
            this.view.setPresenter(this);
        mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Assigned only in the constructor; the shown methods take passportId as a parameter instead
     * of reading this field.
     */
    private String passportId;

    @Override
    public void subscribe() {
        loadRate();
        // Asks for a first page of 5 exchanges, unlike the fragment's own first page of 20.
        loadExchanges(coinId, 1, 5);
        loadGraph(coinId, DateUtils.getCurrentSeconds()-60*60*24, DateUtils.getCurrentSeconds());
    }

    @Override
    public void unsubscribe() {
        // Disposes every pending request; clear, unlike dispose, keeps the composite usable for
        // later loads.
        mCompositeDisposable.clear();
    }

    @Override
    public void loadCoinInfo(String coinId, String passportId) {
        // zip emits once both requests have produced a value, with info at index 0 and price at
        // index 1; an error from either request goes to the toast consumer.
        mCompositeDisposable.add(Observable.zip(repository.fetchCoinInfo(coinId, passportId),
                repository.fetchCoinPrice(coinId), new io.reactivex.functions.BiFunction<CoinInfo, CoinInfo, List<CoinInfo>>() {
                    @Override
                    public List<CoinInfo> apply(CoinInfo coinInfo, CoinInfo priceInfo) {
                        List<CoinInfo> list = new ArrayList<>();
                        list.add(coinInfo);
                        list.add(priceInfo);
                        return list;
                    }

                }).subscribe(new io.reactivex.functions.Consumer<List<CoinInfo>>() {
            @Override
            public void accept(List<CoinInfo> coinInfos) {
                onCoinInfos(coinInfos);
            }

            private void onCoinInfos(List<CoinInfo> coinInfos) {
                view.showCoinInfo(coinInfos.get(0), coinInfos.get(1));
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            // A coin info error shows its message in a toast.
            @Override
            public void accept(Throwable throwable) {
                ToastUtils.show(throwable.getMessage());
            }


        }));
    }

    @Override
    public void loadExchanges(String coinId, int currentPage, int pageSize) {
        // Each page triggers a fresh rates fetch to pair with it. Both requests run on the io
        // scheduler, and the result is delivered on the main thread, where the list view is
        // updated.
        mCompositeDisposable.add(
                Observable.zip(repository.fetchExchanges(currentPage, pageSize, coinId), repository.fetchRates(),
                        new io.reactivex.functions.BiFunction<List<Exchange>, RateBean, List<Exchange>>() {

                            @Override
                            public List<Exchange> apply(List<Exchange> exchanges, RateBean rateBean) {
                                // Mutates the received list in place and returns that same list.
                                for (int i = 0; i < exchanges.size(); i++) {
                                    exchanges.get(i).setRateBean(rateBean);
                                }
                                return exchanges;
                            }
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<List<Exchange>>() {
                            @Override
                            public void accept(List<Exchange> exchanges) {
                                onExchanges(exchanges);
                            }

                            private void onExchanges(List<Exchange> exchanges) {
                                exchangeView.showExchanges(exchanges);
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // A failed page is only logged; the exchange view is not told.
                                Log.e("TAG", "getExchanges: " + throwable.getMessage());
                            }
                        }));
    }

    @Override
    public void loadGraph(String coinId, long start, long end) {
        // No scheduler is chosen here, so the graph arrives on whatever thread the repository's
        // stream emits on.
        mCompositeDisposable.add(
                repository.fetchGraph(coinId, start, end)
                        .subscribe(new io.reactivex.functions.Consumer<GraphBean>() {
                            @Override
                            public void accept(GraphBean graphBean) {
                                onGraph(graphBean);
                            }

                            private void onGraph(GraphBean graphBean) {
                                view.showGraph(graphBean);
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.e("TAG", "getGraph: " + throwable.getMessage());
                            }
                        }));
    }

    @Override
    public void loadRate() {
        // The request runs on the io scheduler, and with no observeOn, showRate is called on the
        // thread that delivers the result.
        mCompositeDisposable.add(
                repository.fetchRates()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(new io.reactivex.functions.Consumer<RateBean>() {
                            @Override
                            public void accept(RateBean rate) {
                                onRate(rate);
                            }

                            private void onRate(RateBean rate) {
                                view.showRate(rate);
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.e("TAG", "getRate: " + throwable.getMessage());
                            }
                        }));
    }

    @Override
    public void updateCollect(String coinId, int status, String passportId, String token) {
        // On success the returned string is ignored; the view only learns that the collect state
        // changed.
        mCompositeDisposable.add(
                repository.collectCoin(coinId, status, passportId, token)
                        .subscribe(new io.reactivex.functions.Consumer<String>() {
                            @Override
                            public void accept(String info) {
                                onCollected(info);
                            }

                            private void onCollected(String info) {
                                view.showCollectChanged();
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Any failure shows the same fixed toast text, whatever the error.
                                ToastUtils.show("收藏失败");
                            }
                        }));
    }


}
