package com.taldatec.mars24.ui.login.auth;

import a.a.b.a_2;
import a.a.d.d_2;

import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.repository.UserRepository;
import com.taldatec.mars24.ui.login.auth.LoginContract.LoginPresenter;
import com.taldatec.mars24.ui.login.auth.LoginContract.LoginView;

import okhttp3.ab;

/**
 * Every request is added to one container. unsubscribe() clears it so no callback reaches the view
 * afterwards.
 */
public class LoginPresenterImpl implements LoginPresenter {
    private LoginView view;
    private UserRepository repository;
    private a_2 mCompositeDisposable;

    public LoginPresenterImpl(LoginView view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
        // Registers this presenter with the view while it is still being constructed, so the view
        // can call back as soon as construction ends.
        this.view.setPresenter(this);
        mCompositeDisposable = new a_2();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // Clears every request still pending. A login finishing after this reaches neither
        // onLoginSuccess nor onError2.
        mCompositeDisposable.clear();
    }

    @Override
    public void loginWithPassword(String username, String password) {

        // The parameter named username is passed straight through as the first argument. The
        // contract names it phone.
        mCompositeDisposable.b(repository.login(username, password)
                .a(new d_2() {
                    @Override
                    public void accept(Object o) {
                        // The emitted item is cast to LocalUser. Any other type throws
                        // ClassCastException here.
                        handleUser((LocalUser) o);
                    }
                    public void handleUser(LocalUser user) {
                        view.onLoginSuccess(user);
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        // Only the message reaches the view, so the exception type and stack are
                        // dropped.
                        view.onError2(throwable.getMessage());
                    }
                }));
    }


    public void loginWithBody(ab body){

        mCompositeDisposable.b(repository.loginByBody(body)
                .a(new d_2() {
                    @Override
                    public void accept(Object o) {
                        handleUser((LocalUser) o);
                    }
                    public void handleUser(LocalUser user) {
                        view.onLoginSuccess(null);
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        view.onError2(throwable.getMessage());
                    }
                }));
    }

}
