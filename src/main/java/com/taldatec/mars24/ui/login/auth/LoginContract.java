/*
 * Pairs the login view and presenter: the presenter logs in by phone and password or by a ready
 * request body, and the view gets a LocalUser or an error message.
 */
package com.taldatec.mars24.ui.login.auth;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.LocalUser;

import okhttp3.RequestBody;

public interface LoginContract {
    interface LoginView extends BaseView<LoginPresenter> {

        void onLoginSuccess(LocalUser user);

        void onLoginError(String error);
    }

    interface LoginPresenter extends BasePresenter {
        void loginWithPassword(String phone, String password);

        void loginWithBody(RequestBody body);
    }
}
