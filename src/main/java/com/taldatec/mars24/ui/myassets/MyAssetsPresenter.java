/*
 * Sends a new or edited holding to the server and reports the outcome. The constructor registers
 * itself with the view through setPresenter; saveAsset and updateAsset run the repository call on
 * the io scheduler, receive the BaseResult on the Android main thread and apply the same handling
 * to its code. Their subscriptions are kept in one CompositeDisposable that unsubscribe clears,
 * and subscribe only asks the view to show loading.
 */
package com.taldatec.mars24.ui.myassets;

import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.SaveBean;
import com.taldatec.mars24.data.repository.AssetSaveRepository;
import com.taldatec.mars24.utils.LogUtils;
import com.taldatec.mars24.utils.PrefsUtils;
import com.taldatec.mars24.utils.ToastUtils;

class MyAssetsPresenter implements MyAssetsContract.Presenter {

    private MyAssetsContract.View view;
    private AssetSaveRepository repository;
    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable;

    public MyAssetsPresenter(MyAssetsContract.View saveView, AssetSaveRepository repository) {
        view = saveView;
        this.repository = repository;
        // The view is handed this presenter before the disposable container exists, so nothing in
        // setPresenter may start a save or update.
        this.view.setPresenter(this);

        mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void subscribe() {
        view.showLoading();
    }

    @Override
    public void unsubscribe() {
        // clear disposes the pending calls but keeps the container open, so later saves and
        // updates can still be added; dispose would reject them.
        mCompositeDisposable.clear();
    }

    @Override
    public void saveAsset(SaveBean bean) {
        mCompositeDisposable.add(repository.saveAsset(bean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) {
                        handleResult(result);
                    }

                    public void handleResult(BaseResult result) {
                        // Code 1 is the only success and the only path to onSaveSuccess; 0 shows a
                        // server-busy toast and any other unlisted code shows the server's msg.
                        if (result.code == 1) {
                            view.onSaveSuccess();
                        } else if (result.code == -4) {
                            // Code -4 swaps in LocalUser.getInstance() as the local user and
                            // clears "HAS_LOGIN", so the screens' login checks send the user to
                            // LoginActivity next time.
                            MarsApplication.setLocalUser(LocalUser.getInstance());
                            PrefsUtils.putBoolean(MarsApplication.getAppContext(), "HAS_LOGIN", false);
                            ToastUtils.showToast("登录过期");
                        } else if (result.code == 0) {
                            ToastUtils.showToast("服务器繁忙,请稍后再试");
                        } else {
                            ToastUtils.showToast(result.msg);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A stream error is toasted with its message and logged; the view gets no
                        // callback for it.
                        ToastUtils.showToast(throwable.getMessage());
                        LogUtils.logError(throwable.toString());
                    }
                }));
    }

    @Override
    public void updateAsset(SaveBean bean) {
        // Its result codes are handled the same way as in saveAsset.
        mCompositeDisposable.add(repository.updateAsset(bean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) {
                        handleResult(result);
                    }

                    public void handleResult(BaseResult result) {
                        if (result.code == 1) {
                            view.onSaveSuccess();
                        } else if (result.code == -4) {
                            MarsApplication.setLocalUser(LocalUser.getInstance());
                            PrefsUtils.putBoolean(MarsApplication.getAppContext(), "HAS_LOGIN", false);
                            ToastUtils.showToast("登录过期");
                        } else if (result.code == 0) {
                            ToastUtils.showToast("服务器繁忙,请稍后再试");
                        } else {
                            ToastUtils.showToast(result.msg);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showToast(throwable.getMessage());
                        LogUtils.printError(throwable.toString());
                    }
                }));
    }
}
