/*
 * Loads pages of flashes from MarketRepository and reports them to the flash view. Each request's
 * subscription is kept in a CompositeDisposable so unsubscribe can cancel it.
 */
package com.taldatec.mars24.ui.news.flash;

import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.data.bean.Flash;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.MarketRepository;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class FlashPresenterImpl implements FlashContract.FlashPresenter {
    private MarketRepository flashApi;
    private FlashContract.FlashView flashView;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Registers itself with the view during construction, so the view holds this presenter before
     * subscribe is called.
     */
    public FlashPresenterImpl(FlashContract.FlashView flashView, MarketRepository marketRepository, int max) {
        this.flashApi = marketRepository;
        this.flashView = flashView;
        this.flashView.setPresenter(this);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void loadFlashes(int page, int pageSize, Long lastClickTime, String passportId) {
        mCompositeDisposable.add(flashApi.fetchFlashList(page, pageSize, lastClickTime, passportId).subscribe(new Consumer<List<Flash>>() {
            @Override
            public void accept(List<Flash> flashList) {
                // A non-empty list is shown and an empty one shows the empty view; in both cases
                // the content view is shown afterwards. Errors only call showError.
                if (!flashList.isEmpty()) {
                    flashView.showFlashes(flashList);
                } else {
                    flashView.showEmptyView();
                }
                flashView.showContentView();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                flashView.showError();
            }
        }));
    }

    @Override
    public void subscribe() {
        LocalUser localUser = MarsApplication.getLocalUser();
        // Guests load with an empty passport id; the first load is page 1 with 20 items and no
        // lastClickTime.
        String id = localUser == null ? "" : localUser.getPassportId();
        loadFlashes(1, 20, null, id);
    }

    @Override
    public void unsubscribe() {
        // clear disposes pending requests but leaves the composite usable, so a later subscribe
        // can load again.
        mCompositeDisposable.clear();
    }
}
