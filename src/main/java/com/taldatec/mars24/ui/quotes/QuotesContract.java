/*
 * Pairs the quotes screen view, which gets the loaded coins or an error, with a presenter that
 * adds nothing to BasePresenter.
 */
package com.taldatec.mars24.ui.quotes;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.Coin;

import java.util.List;

public interface QuotesContract {
    interface QuotesView extends BaseView<QuotesPresenter> {
        void onCoinsLoaded(List<Coin> coins);
        void onError();
    }

    interface QuotesPresenter extends BasePresenter {
    }
}
