/*
 * Loads one page of coins for a quotes list and passes the outcome to its view. Each request zips
 * the coin page with the current rates, puts the CNY legal rate on every coin, and delivers the
 * result on the Android main thread. The constructor registers the presenter with the view, and
 * unsubscribe cancels any request still running. The type field is fixed at construction and picks
 * both the request subscribe makes and how a result is shown.
 */
package com.taldatec.mars24.ui.quotes.quotes;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.data.bean.CoinObj;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.RateBean;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.utils.PrefsUtils;

import java.util.List;

public class CoinListPresenter implements QuotesContract.Presenter {

  /**
   * List kind (0, 1 or 2) fixed at construction; loadCoins reads this field, not its own
   * parameter, when it handles a result.
   */
  private int type;
  private QuotesContract.View view;
  private MarketRepository repository;
  /**
   * Holds every pending request so unsubscribe can cancel them together; clear leaves it usable
   * for later requests.
   */
  private io.reactivex.disposables.CompositeDisposable mCompositeDisposable;
  private LocalUser user;

  public CoinListPresenter(QuotesContract.View view, MarketRepository repository, int type) {

    this.view = view;
    this.type = type;
    this.repository = repository;

    this.view.setPresenter(this);

    mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    user = MarsApplication.getLocalUser();
  }

  @Override public void subscribe() {
    // Re-read on each subscribe so a login since construction supplies its passport id; with no
    // user an empty id is sent.
    user = MarsApplication.getLocalUser();
    if (type == 0) {
      loadCoins(0, 1, 20, null, 0, user != null ? user.getPassportId() : "");
    } else if (type == 1) {
      // Without the login flag, type 1 makes no request; it only ends loading and shows the login
      // prompt.
      if (!PrefsUtils.getBoolean(MarsApplication.getAppContext(), "HAS_LOGIN")) {
        view.showContent();
        view.showLoginRequired();
      } else {
        loadCoins(1, 1, 20, null, 0, user != null ? user.getPassportId() : "");
      }
    } else if (type == 2) {
      // Type 2 asks for the same list kind as type 0, with positions set to 1.
      loadCoins(0, 1, 20, null, 1, user != null ? user.getPassportId() : "");
    }
  }

  @Override public void unsubscribe() {
    mCompositeDisposable.clear();
  }

  @Override public void loadCoins(final int type, int page, int pageSize, String query, int positions,
      String passportId) {
    // Maps 2 to 0 so a type 2 call asks for the type 0 list; 0 and 1 pass through unchanged.
    int requestType = type == 2 ? 0 : type;
    mCompositeDisposable.add(Observable.zip(
        repository.fetchCoinList(requestType, page, pageSize, query, passportId, positions),
        repository.fetchRates(), new io.reactivex.functions.BiFunction<CoinObj, RateBean, CoinObj>() {
          @Override public CoinObj apply(CoinObj coinObj, RateBean rateBean) {
            // One rate is parsed per response and copied to each coin; a parse failure goes to the
            // error consumer.
            double val = Double.valueOf(rateBean.getLegal_rate().CNY);
            List<Coin> coins = coinObj.getCoin();
            if (!coins.isEmpty()) {
              for (int i = 0; i < coins.size(); i++) {
                coins.get(i).setRate(val);
              }
            }
            coinObj.setCoin(coins);
            return coinObj;
          }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<CoinObj>() {
      @Override public void accept(CoinObj coinObj) {
        view.showContent();

        // For type 0 an empty page means no more. Other types check count first, so a count of 0
        // shows the empty view, and a non-zero count with an empty page shows no more.
        if (CoinListPresenter.this.type == 0) {
          if (!coinObj.getCoin().isEmpty()) {
            view.showCoins(coinObj.getCoin());
          } else {
            view.showNoMore();
          }
        } else {
          if (coinObj.getCount() == 0) {
            view.showEmptyView();
          } else if (!coinObj.getCoin().isEmpty()) {
            view.showCoins(coinObj.getCoin());
          } else {
            view.showNoMore();
          }
        }
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) {
        // A failed request ends the loading state too; a pull asks again.
        view.showContent();
      }
    }));
  }
}
