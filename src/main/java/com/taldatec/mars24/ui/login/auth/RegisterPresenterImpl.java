/*
 * Drives the registration screen: each presenter method subscribes to one WalletRepository call
 * and maps its result or error onto a RegisterView callback. Code requests end in onCodeSent or
 * onCodeError, while registration and both password flows end in onSuccess or onFailure.
 * Subscriptions collect in one CompositeDisposable that unsubscribe clears, and the constructor
 * hands this presenter to the view.
 */
package com.taldatec.mars24.ui.login.auth;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.data.repository.WalletRepository;
import com.taldatec.mars24.ui.login.auth.RegisterContract.RegisterPresenter;
import com.taldatec.mars24.ui.login.auth.RegisterContract.RegisterView;

public class RegisterPresenterImpl implements RegisterPresenter {

    private RegisterView view;
    private WalletRepository repository;
    /**
     * Holds every pending request; clear in unsubscribe cancels them but leaves the container
     * ready for new ones.
     */
    private CompositeDisposable mCompositeDisposable;

    public RegisterPresenterImpl(RegisterView registerView, WalletRepository walletRepository) {
        view = registerView;
        repository = walletRepository;
        // Gives the view its presenter through setPresenter; the view calls back through it.
        view.setPresenter(this);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
    @Override
    public void sendCode(String countryCode, String phone, int signType, String graphCode) {
        // Code errors are routed to onCodeError, not onFailure, so the view can tell them apart
        // from registration or password failures.
        mCompositeDisposable.add(repository.requestVerifCode(countryCode, phone, signType, graphCode)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // The emitted value is cast to String but never read.
                        handleCodeSent((String) o);
                    }
                    public void handleCodeSent(String result) {
                        view.onCodeSent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        view.onCodeError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void register(String phone, String nickname, String password, String code, int signType, String inviteCode) {
        // The repository takes the password before the nickname, the reverse of register's own
        // parameter order, so keep the swap.
        mCompositeDisposable.add(repository.registerAccount(phone, password, nickname, code, signType, inviteCode)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // The unchecked cast assumes registerAccount emits a BaseResult whose obj
                        // is an Integer.
                        handleRegisterResult((BaseResult<Integer>) o);
                    }
                    public void handleRegisterResult(BaseResult<Integer> result) {
                        // A result that arrives without an exception can still be a failure: only
                        // code 1 counts as success. For example, msg "ok" and obj 5 give
                        // onSuccess("ok NST+5"), while any other code sends msg alone to
                        // onFailure.
                        if(result.code==1){
                            view.onSuccess(result.msg+" NST+"+result.obj);
                        } else {
                            view.onFailure(result.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        // Exceptions land in the same onFailure as a result whose code is not 1,
                        // so the view sees both the same way.
                        view.onFailure(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void recoverPassword(String phone, String password, String code, int signType) {
        // Password recovery and change both report success with the raw result string and
        // failure with the exception message.
        mCompositeDisposable.add(repository.getBackPassword(phone, password, code, signType)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // The cast assumes getBackPassword emits a String, which is passed to the
                        // view unchanged.
                        handleResult((String) o);
                    }
                    public void handleResult(String result) {
                        view.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        view.onFailure(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void changePassword(String passportId, String token, String newPassword, String oldPassword) {
        // Arguments go to updatePassword in the same order that changePassword receives them.
        mCompositeDisposable.add(repository.updatePassword(passportId, token, newPassword, oldPassword)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // As in recoverPassword, the emitted value is cast to String and shown as
                        // is.
                        handleResult((String) o);
                    }
                    public void handleResult(String result) {
                        view.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        view.onFailure(throwable.getMessage());
                    }
                }));
    }

}
