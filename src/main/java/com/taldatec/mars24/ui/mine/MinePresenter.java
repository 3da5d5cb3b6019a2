/*
 * Drives the profile screen from repository streams. Each request subscribes to a MarketRepository
 * observable, passes the result to the view, and adds the subscription to one CompositeDisposable.
 * subscribe re-reads the application user and loads bonus and collection counts; unsubscribe
 * clears the pending subscriptions. The constructor registers the presenter with the view, so
 * creating it is what links the two.
 */
package com.taldatec.mars24.ui.mine;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.data.bean.Bonus;
import com.taldatec.mars24.data.bean.CollectNum;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.RateBean;
import com.taldatec.mars24.data.bean.UpdateBean;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.utils.LogUtils;
import com.taldatec.mars24.utils.ToastUtils;

public class MinePresenter implements MineContract.MineContractPresenter {

    private MarketRepository mRepository;
    private MineContract.MineContractView mView;
    /**
     * Replaced on each subscribe; signIn and checkUpdate take their ids as arguments instead of
     * reading this field.
     */
    private LocalUser mUser;
    /**
     * Holds every subscription made here so that unsubscribe can drop them together.
     */
    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable;

    public MinePresenter(MineContract.MineContractView view, MarketRepository repository) {
        mView = view;
        mRepository = repository;
        mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        // Registers with the view during construction, so the view holds the presenter before any
        // lifecycle call reaches it.
        mView.setPresenter(this);
        mUser = MarsApplication.getLocalUser();
    }

    public void loadBonusData(String passportId, String token) {
        // zip waits for both the bonus and the rates and pairs one item from each; the rates are
        // attached because showBonus needs the CNY rate for the assets text. If either stream
        // fails, the error is only logged and showBonus is not called.
        mCompositeDisposable.add(Observable.zip(mRepository.fetchBonus(passportId, token), mRepository.fetchRates(), new io.reactivex.functions.BiFunction<Bonus, RateBean, Bonus>() {
            @Override
            public Bonus apply(Bonus bonus, RateBean rateBean) {
                bonus.setRateBean(rateBean);
                return bonus;
            }
        }).subscribe(new Consumer<Bonus>() {
            @Override
            public void accept(Bonus bonus) throws Exception {
                mView.showBonus(bonus);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.logError(throwable.getMessage());
            }
        }));

        // Collection counts load separately from the bonus, so a failure in one does not stop the
        // other.
        mCompositeDisposable.add(mRepository.fetchCollectNum(passportId, token).subscribe(new Consumer<CollectNum>() {
            @Override
            public void accept(CollectNum collectNum) throws Exception {
                mView.showCollectNum(collectNum);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // errors are ignored here
            }
        }));
    }

    @Override
    public void signIn(String passportId, String token) {
        // The Integer from signIn is treated as the sign-in reward shown to the user.
        mCompositeDisposable.add(mRepository.signIn(passportId, token).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer reward) throws Exception {
                mView.showSignInSuccess(reward);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures go straight to a toast rather than through the view, and the sign-in
                // button stays enabled.
                ToastUtils.show(throwable.getMessage());
            }
        }));
    }

    @Override
    public void checkUpdate(String version, String appType, int build) {
        // The view decides between the new-version and up-to-date dialogs; failures reach it as a
        // toast message.
        mCompositeDisposable.add(mRepository.fetchUpdate(version, appType, build).subscribe(new Consumer<UpdateBean>() {
            @Override
            public void accept(UpdateBean updateBean) throws Exception {
                mView.showUpdateDialog(updateBean);
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showToast(throwable.getMessage());
            }
        }));
    }

    @Override
    public void subscribe() {
        // Re-read on each call so that a login made after construction is picked up; with no user
        // nothing loads.
        mUser = MarsApplication.getLocalUser();
        if (mUser != null)
            loadBonusData(mUser.getPassportId(), mUser.getToken());
    }

    @Override
    public void unsubscribe() {
        // clear disposes the pending subscriptions but, unlike dispose, leaves the container
        // usable for the next subscribe.
        mCompositeDisposable.clear();
    }
}
