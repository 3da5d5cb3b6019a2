package com.taldatec.mars24.ui.login.auth;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.data.repository.WalletRepository;
import com.taldatec.mars24.ui.login.auth.RegisterContract.RegisterPresenter;
import com.taldatec.mars24.ui.login.auth.RegisterContract.RegisterView;

/**
 * Uses the same pattern as the login presenter. Every request goes into one container that
 * unsubscribe() clears.
 */
public class RegisterPresenterImpl implements RegisterPresenter {

    private RegisterView view;
    private WalletRepository repository;
    private CompositeDisposable mCompositeDisposable;

    public RegisterPresenterImpl(RegisterView loginView, WalletRepository walletRepository) {
        view = loginView;
        repository = walletRepository;
        // Registers itself with the view during construction.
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
    public void sendCode(String phone, String areaCode, int lang_code,String stringSign) {
        // Code errors are routed to onCodeError, not onFailure, so the view can tell them apart
        // from registration or binding failures.
        mCompositeDisposable.add(repository.requestVerifCode(phone, areaCode, lang_code,stringSign)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // The returned string is not used. Any successful emission counts as "code
                        // sent".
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
    public void register(String account, String phone, String pwd, String code, int lang_code,String stringSign) {
        // The repository takes the password before the phone. This is the reverse of register's
        // own parameter order, so keep the swap.
        mCompositeDisposable.add(repository.registerAccount(account, pwd, phone, code, lang_code,stringSign)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // The cast is unchecked. The generic type is not verified at runtime.
                        handleRegisterResult((BaseResult<Integer>) o);
                    }
                    public void handleRegisterResult(BaseResult<Integer> result) {
                        // Only code 1 counts as success. Every other code sends the server message
                        // to onFailure.
                        if(result.code==1){
                            // Builds a text such as msg "Registered", obj 5, giving "Registered
                            // NST+5".
                            view.onSuccess(result.msg+" NST+"+result.obj);
                        } else {
                            view.onFailure(result.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        view.onFailure(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void bindAccount(String pwd, String code, String passportId, int lang_code) {
        // Both bind overloads report success with the raw result string and failure with the
        // exception message.
        mCompositeDisposable.add(repository.getBackPassword(pwd, code, passportId, lang_code)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleBindResult((String) o);
                    }
                    public void handleBindResult(String result) {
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
    public void changePassword(String pwd, String code, String passportId, String stringSign) {
        mCompositeDisposable.add(repository.updatePassword(pwd, code, passportId, stringSign)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleBindResult((String) o);
                    }
                    public void handleBindResult(String result) {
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
