/*
 * Loads and deletes the user's assets for a view, passing each result back through the view's
 * callbacks. Network calls come from the repository and run on the RxJava io scheduler, and
 * results are handled on the Android main thread. Each subscription is added to one
 * CompositeDisposable, so a single unsubscribe() call stops every request still in flight. Income
 * and detail loads wait for the exchange-rate request and attach the rates to the result before
 * the view sees it. A failed delete can also log the user out when the server reports an expired
 * login.
 */
package com.taldatec.mars24.ui.myassets;

import io.reactivex.Observable;

import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.data.bean.AssetsBasicInfo;
import com.taldatec.mars24.data.bean.AssetsInfo;
import com.taldatec.mars24.data.bean.ListAssestBean;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.RateBean;
import com.taldatec.mars24.data.repository.AssetRepository;
import com.taldatec.mars24.utils.LogUtils;
import com.taldatec.mars24.utils.PrefsUtils;
import com.taldatec.mars24.utils.ToastUtils;

/**
 * 我的资产Presenter
 */

class MyAssetsPresenterImpl implements MyAssetsActivityContract.MyAssetsPresenter {

    /**
     * Set once in the constructor; all callbacks below write to this view on the main thread.
     */
    private MyAssetsActivityContract.MyAssetsView view;
    private AssetRepository repository;
    /**
     * Holds every running request so they can be cancelled together; clear() disposes them but
     * leaves the container usable for later loads.
     */
    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable;

    public MyAssetsPresenterImpl(MyAssetsActivityContract.MyAssetsView view, AssetRepository repository) {
        this.repository = repository;
        this.view = view;
        // Hands the presenter to the view here, so the caller only has to construct this object
        // for the view to get it.
        this.view.setPresenter(this);
        mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void subscribe(){
    }

    @Override
    public void unsubscribe() {
        // Disposing here keeps late network results from calling into a view that has been torn
        // down.
        mCompositeDisposable.clear();
    }

    /**
     * 获取收益列表
     */
    @Override
    public void loadIncome(String passportId) {
        // zip emits only after both the asset list and the rates have emitted, pairing their first
        // items; an error from either source goes straight to the error consumer below.
        mCompositeDisposable.add(
                Observable.zip(repository.listAssets(passportId),
                        repository.fetchRates(),
                        new io.reactivex.functions.BiFunction<ListAssestBean, RateBean, ListAssestBean>() {
                            @Override public ListAssestBean apply(ListAssestBean assetsListBean, RateBean rateBean) {
                                // The rates are stored on the list bean itself so the view gets
                                // both in one object.
                                assetsListBean.setRateBean(rateBean);
                                return assetsListBean;
                            }
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<ListAssestBean>() {
                            @Override public void accept(ListAssestBean listAssestBean) {
                                // An empty income list is shown as a load error, the same as a
                                // failed request.
                                if(listAssestBean != null && listAssestBean.getIncome().size() > 0) {
                                    view.showIncome(listAssestBean);
                                } else {
                                    view.showLoadError();
                                }
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) {
                                view.showLoadError();
                                LogUtils.log(throwable.toString());
                            }
                        })
        );
    }

    /**
     * 资产详情
     */
    @Override
    public void loadAssetDetail(String itemId, String passportId, String token) {
        // Three requests run together and the combined result appears only after all three have
        // emitted, so the slowest of them sets the load time.
        mCompositeDisposable.add(
                Observable.zip(repository.fetchAssetInfo(itemId, passportId, token),
                        repository.fetchAssetBasicInfo(itemId, passportId, token),
                        repository.fetchRates(),
                        new io.reactivex.functions.Function3<AssetsInfo, AssetsBasicInfo, RateBean, AssetsInfo>() {
                            @Override public AssetsInfo apply(AssetsInfo assetsInfo,
                                                                   AssetsBasicInfo assetsBasicInfo,
                                                                   RateBean rateBean) {
                                // The basic info and the rates are attached to the full info
                                // object, and that object alone is passed to the view.
                                assetsInfo.setAssetsBasicInfo(assetsBasicInfo);
                                assetsInfo.setRateBean(rateBean);
                                return assetsInfo;
                            }
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<AssetsInfo>() {
                            @Override public void accept(AssetsInfo assetsInfo) {
                                if(assetsInfo != null) {
                                    view.showAssetDetail(assetsInfo);
                                } else {
                                    view.showLoadError();
                                }
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override public void accept(Throwable throwable) {
                                LogUtils.log(throwable.toString());
                                view.showLoadError();
                            }
                        })
        );
    }

    /**
     * Deletes one asset by its id, using the user's passport id and token.
     */
    @Override
    public void deleteAsset(String itemId, String passportId, String token) {
        mCompositeDisposable.add(
                repository.deleteAsset(itemId, passportId, token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                    @Override public void accept(BaseResult baseResult) {
                        handleResult(baseResult);

                    }

                    private void handleResult(BaseResult baseResult) {
                        // The result code picks the outcome: 1 is success, -4 means the login has
                        // expired, 0 means the server is busy, and any other code shows the
                        // server's own message.
                        if(baseResult.code == 1) {
                            view.showDeleteSuccess();
                        } else if(baseResult.code == -4) {
                            // Resets the app's stored user and clears the HAS_LOGIN flag, so login
                            // checks elsewhere in the app send the user back to the login screen.
                            MarsApplication.setLocalUser(LocalUser.getInstance());
                            PrefsUtils.putBoolean(MarsApplication.getContext(), "HAS_LOGIN", false);
                            ToastUtils.show("登录过期");
                        } else if(baseResult.code == 0) {
                            ToastUtils.show("服务器繁忙,请稍后再试");
                        } else {
                            ToastUtils.show(baseResult.msg);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) {
                        // A network or parse failure only shows a toast; the view gets no error
                        // callback here, unlike the two load methods.
                        ToastUtils.show(throwable.getMessage());
                        LogUtils.log(throwable.toString());
                    }
                })
        );
    }
}
