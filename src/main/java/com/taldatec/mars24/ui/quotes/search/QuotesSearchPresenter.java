/*
 * Bridges the search view and MarketRepository. Each request runs on the io scheduler, is observed
 * on the main thread and is added to one CompositeDisposable, which unsubscribe clears when the
 * fragment cancels a search or pauses. Keyword results with a positive count go to showCoins. Zero
 * counts, errors and, in the two name searches, null bodies call showEmpty, and every error is
 * logged. The constructor registers the presenter on its view, so building it is all the wiring
 * needed. loadCoinsWithCollection zips two requests into one list with followed entries first,
 * which the adapter's section labels depend on.
 */
package com.taldatec.mars24.ui.quotes.search;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.data.bean.CoinObj;
import com.taldatec.mars24.data.bean.SearchCoinBean;
import com.taldatec.mars24.data.bean.SearchExchangeBean;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.utils.LogUtils;

import java.util.List;

/**
 * 货币搜索presenter
 */
public class QuotesSearchPresenter implements QuotesSearchContract.SearchPresenter {

    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable;
    private MarketRepository repository;
    private QuotesSearchContract.QuotesSearchView view;
    private Gson gson = new Gson();

    public QuotesSearchPresenter(@NonNull QuotesSearchContract.QuotesSearchView view, @NonNull MarketRepository mRepository) {
        this.view = view;
        this.repository = mRepository;
        // Created per presenter; the activity builds a new presenter, and so a new container, each
        // time initData runs.
        mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        // Runs last in the constructor so the view never receives a presenter without its
        // repository and container.
        this.view.setPresenter(this);
    }


    @Override
    public void subscribe() {
        // Only logs; requests start from the view's calls, not from here.
        LogUtils.log("subscribe");
    }

    @Override
    public void unsubscribe() {
        // Uses clear, not dispose, so in-flight requests are dropped but the container stays
        // usable for the next request; a disposed CompositeDisposable would at once dispose
        // anything added later.
        mCompositeDisposable.clear();
    }

    @Override
    public void searchCoins(int category, int page, int pageSize, String keyword, int sortType, String passportId) {
        // fetchCoinList takes passportId before sortType, the reverse of this method's parameter
        // order.
        mCompositeDisposable.add(repository.fetchCoinList(category, page, pageSize, keyword, passportId, sortType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        showResult((CoinObj) o);
                    }

                    public void showResult(CoinObj coinObj) {
                        // Decides on getCount, not on the list size; a positive count shows the
                        // list as delivered.
                        if (coinObj.getCount() > 0)
                            view.showCoins(coinObj.getCoin());
                        else
                            view.showEmpty();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a failed load-more this hides the whole list, earlier pages included,
                        // because showEmpty hides the list view.
                        LogUtils.log(throwable.toString());
                        view.showEmpty();
                    }
                }));
    }

    @Override
    public void searchCoinsByName(String keyword, int page, int pageSize) {
        // Used by CHOOSE_COIN for keyword search; it takes no user id.
        mCompositeDisposable.add(repository.searchCoins(keyword, page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        showResult((SearchCoinBean) o);
                    }

                    public void showResult(SearchCoinBean result) {
                        // A null result or a zero recordCount shows the empty tip; otherwise
                        // inforList is shown.
                        if (result != null) {
                            if (result.getRecordCount() > 0) {
                                view.showCoins(result.getInforList());
                            } else {
                                view.showEmpty();
                            }
                        } else
                            view.showEmpty();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.log(throwable.toString());
                        view.showEmpty();
                    }
                }));
    }

    /**
     * Only CHOOSE_COIN and EXCHANGE_COIN load anything; for any other type nothing is requested
     * and the view gets no call. zip emits once both requests have succeeded, and if either fails
     * the whole result is dropped and the empty tip is shown.
     */
    @Override
    public void loadCoinsWithCollection(int category, int page, int pageSize, String keyword, int sortType, String passportId) {
        if ("CHOOSE_COIN".equals(view.getType())) {
            // For coins, the user's list comes from fetchCoinList with the caller's paging and
            // passportId; hot coins are capped at 10.
            mCompositeDisposable.add(Observable.zip(repository.fetchCoinList(category, page, pageSize, keyword, passportId, sortType),
                    repository.fetchHotCoins(10), new io.reactivex.functions.BiFunction() {
                        @Override
                        public Object apply(Object o, Object o1) {
                            return merge((CoinObj) o, (List<Coin>) o1);
                        }

                        // Flags every entry of the first list as followed and appends the hot list
                        // in place. For example, 3 followed plus 10 hot gives 13 rows whose labels
                        // fall on rows 0 and 3; with no followed coins, row 0 is labelled hot.
                        public CoinObj merge(CoinObj o, List<Coin> list) {
                            for (int i = 0; i < o.getCoin().size(); i++) {
                                o.getCoin().get(i).setCollection(true);
                            }
                            o.getCoin().addAll(list);
                            return o;
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            showResult((CoinObj) o);
                        }

                        // No count check here: an empty merged list reaches showCoins, which then
                        // only marks that there is no more.
                        public void showResult(CoinObj coinObj) {
                            view.showCoins(coinObj.getCoin());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            view.showEmpty();
                            LogUtils.log(throwable.toString());
                        }
                    }));
        } else if ("EXCHANGE_COIN".equals(view.getType())) {
            // Same merge as above: the list from fetchUserExchanges is flagged as followed and the
            // 10 entries from fetchHotExchanges follow it.
            mCompositeDisposable.add(Observable.zip(repository.fetchUserExchanges(passportId),
                    repository.fetchHotExchanges(10), new io.reactivex.functions.BiFunction() {
                        @Override
                        public Object apply(Object o, Object o1) {
                            return merge((List<Coin>) o, (List<Coin>) o1);
                        }

                        public List<Coin> merge(List<Coin> o, List<Coin> list) {
                            for (int i = 0; i < o.size(); i++) {
                                o.get(i).setCollection(true);
                            }
                            o.addAll(list);
                            return o;
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            showResult((List<Coin>) o);
                        }

                        // As in the coin branch, an empty merged list still goes to showCoins
                        // rather than showEmpty.
                        public void showResult(List<Coin> coins) {
                            view.showCoins(coins);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            view.showEmpty();
                            LogUtils.log(throwable.toString());
                        }
                    }));
        }
    }

    @Override
    public void searchExchanges(String coinId, String keyword, int page, int pageSize) {
        // A null body, a zero count and an error all show the empty tip.
        mCompositeDisposable.add(repository.searchExchanges(coinId, keyword, page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        showResult((SearchExchangeBean) o);
                    }

                    public void showResult(SearchExchangeBean result) {
                        if (result != null) {
                            if (result.getRecordCount() > 0) {
                                view.showCoins(result.getInforList());
                            } else
                                view.showEmpty();
                        } else
                            view.showEmpty();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showEmpty();
                        LogUtils.log(throwable.toString());
                    }
                }));
    }


}
