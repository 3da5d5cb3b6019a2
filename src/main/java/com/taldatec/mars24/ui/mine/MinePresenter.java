package com.taldatec.mars24.ui.mine;

import a.a.d.d_2;
import a.a.f_2;

import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.data.bean.Bonus;
import com.taldatec.mars24.data.bean.CollectNum;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.RateBean;
import com.taldatec.mars24.data.bean.UpdateBean;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.utils.LogUtils;
import com.taldatec.mars24.utils.ToastUtils;

/**
 * Loads bonus, counts, sign-in and update data for the profile screen. All subscriptions go into
 * one container so unsubscribe can clear them together.
 */
public class MinePresenter implements MineContract.MineContractPresenter {

    private MarketRepository mRepository;
    private MineContract.MineContractView mView;
    private LocalUser mUser;
    private a.a.b.a_2 mCompositeDisposable;

    /**
     * Registers itself with the view, so the view's presenter is set by the end of construction.
     */
    public MinePresenter(MineContract.MineContractView view, MarketRepository repository) {
        mView = view;
        mRepository = repository;
        mCompositeDisposable = new a.a.b.a_2();
        mView.setPresenter(this);
        mUser = MarsApplication.getUser();
    }

    public void loadBonusData(String passportId, String token) {
        // The rates result is attached to the bonus before showBonus, which reads the CNY rate
        // from it. Failures are only logged, so the bonus panel keeps its last values.
        mCompositeDisposable.b(f_2.a(mRepository.fetchBonus(passportId, token), mRepository.fetchRates(), new a.a.d.b_2<Bonus, RateBean, Bonus>() {
            @Override
            public Bonus apply(Bonus bonus, RateBean rateBean) {
                bonus.setRateBean(rateBean);
                return bonus;
            }
        }).a(new d_2<Bonus>() {
            @Override
            public void accept(Bonus bonus) throws Exception {
                mView.showBonus(bonus);
            }
        }, new d_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.logError(throwable.getMessage());
            }
        }));

        // Fetched separately from the bonus, so a failure here leaves the counters as they were,
        // which is "0" after logout.
        mCompositeDisposable.b(mRepository.fetchCollectNum(passportId, token).a(new d_2<CollectNum>() {
            @Override
            public void accept(CollectNum collectNum) throws Exception {
                mView.showCollectNum(collectNum);
            }
        }, new d_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // errors are ignored here
            }
        }));
    }

    @Override
    public void signIn(String passportId, String token) {
        // The Integer from fetchCollectState is treated as the sign-in reward shown to the user.
        mCompositeDisposable.b(mRepository.fetchCollectState(passportId, token).a(new d_2<Integer>() {
            @Override
            public void accept(Integer bonusTotal) throws Exception {
                mView.showSignInSuccess(bonusTotal);
            }
        }, new d_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.show(throwable.getMessage());
            }
        }));
    }

    @Override
    public void checkUpdate(String appName, String packageStr, int build) {
        mCompositeDisposable.b(mRepository.fetchUpdate(appName, packageStr, build).a(new d_2<UpdateBean>() {
            @Override
            public void accept(UpdateBean updateBean) throws Exception {
                mView.showUpdateDialog(updateBean);
            }

        }, new d_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showToast(throwable.getMessage());
            }
        }));
    }

    @Override
    public void subscribe() {
        // The user is re-read on every subscribe because login may have changed since
        // construction. A null user loads nothing.
        mUser = MarsApplication.getUser();
        if (mUser != null)
            loadBonusData(mUser.getPassportId(), mUser.getToken());
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
