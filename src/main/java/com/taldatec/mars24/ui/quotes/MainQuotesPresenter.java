/*
 * Loads the coin list for the quotes screen and passes either the list or the failure to its view.
 * The constructor registers this presenter with the view. subscribe starts the load, and the Rx
 * subscription is held in a CompositeDisposable that unsubscribe clears.
 */
package com.taldatec.mars24.ui.quotes;

import io.reactivex.functions.Consumer;

import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.data.repository.MarketRepository;

import java.util.List;

public class MainQuotesPresenter implements QuotesContract.QuotesPresenter{
    private QuotesContract.QuotesView quotesView;
    private MarketRepository coinRepository;
    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable;
    public MainQuotesPresenter(MarketRepository coinRepository, QuotesContract.QuotesView quotesView) {
        this.coinRepository = coinRepository;
        this.quotesView = quotesView;
        // Registering here is what lets the fragment's onCreateView call subscribe.
        this.quotesView.setPresenter(this);
        mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void subscribe() {
        loadCoins();
    }

    @Override
    public void unsubscribe() {
        // clear disposes the current subscriptions but leaves the container usable, so subscribe
        // can load again later.
        mCompositeDisposable.clear();
    }

    public void loadCoins() {
        mCompositeDisposable.add(coinRepository.fetchCoins()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // fetchCoins emits plain Objects, so this cast is unchecked and relies on
                        // the repository emitting a List of Coin.
                        handleCoins((List<Coin>) o);
                    }

                    private void handleCoins(List<Coin> coins) {
                        quotesView.onCoinsLoaded(coins);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        quotesView.onError();
                    }
                }));

    }
}
