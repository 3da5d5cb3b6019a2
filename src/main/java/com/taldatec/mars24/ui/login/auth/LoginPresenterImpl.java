/*
 * Drives login for a LoginView. Each login method subscribes to a UserRepository call and forwards
 * the emitted user to onLoginSuccess, or the exception message to onLoginError. The constructor
 * links the view back to this presenter. Every subscription goes into one CompositeDisposable, so
 * unsubscribe can drop them all together.
 */
package com.taldatec.mars24.ui.login.auth;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.UserRepository;
import com.taldatec.mars24.ui.login.auth.LoginContract.LoginPresenter;
import com.taldatec.mars24.ui.login.auth.LoginContract.LoginView;

import okhttp3.RequestBody;

public class LoginPresenterImpl implements LoginPresenter {
    private LoginView view;
    private UserRepository repository;
    /**
     * Holds every login subscription until unsubscribe clears it; clear leaves the container
     * usable, so later logins still work.
     */
    private CompositeDisposable mCompositeDisposable;

    public LoginPresenterImpl(LoginView view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
        // Hands this presenter to the view through setPresenter, which is how the view reaches
        // loginWithPassword and loginWithBody.
        this.view.setPresenter(this);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // Clears every request still pending. A login finishing after this reaches neither
        // onLoginSuccess nor onLoginError.
        mCompositeDisposable.clear();
    }

    @Override
    public void loginWithPassword(String phone, String password) {

        mCompositeDisposable.add(repository.login(phone, password)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // The raw Consumer receives Object, so the cast assumes the repository
                        // emits LocalUser items.
                        handleUser((LocalUser) o);
                    }
                    public void handleUser(LocalUser user) {
                        view.onLoginSuccess(user);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        // Only the message is passed on, and it may be null for exceptions built
                        // without one.
                        view.onLoginError(throwable.getMessage());
                    }
                }));
    }


    public void loginWithBody(RequestBody body){

        // Same flow as loginWithPassword, but the caller builds the whole request body.
        mCompositeDisposable.add(repository.loginByBody(body)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleUser((LocalUser) o);
                    }
                    public void handleUser(LocalUser user) {
                        view.onLoginSuccess(user);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        view.onLoginError(throwable.getMessage());
                    }
                }));
    }

}
