package com.taldatec.mars24.ui.login.auth;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;

public interface RegisterContract {
    /**
     * Success and failure both deliver a single string, which the presenter builds from the server
     * result or the exception message.
     */
    interface RegisterView extends BaseView<RegisterPresenter> {

        void onSuccess(String s);

        void onFailure(String s);

        void onCodeError(String s);

        void onCodeSent();
    }

    interface RegisterPresenter extends BasePresenter {
        /**
         * Requests a verification code. The view hears the outcome through onCodeSent or
         * onCodeError.
         */
        void sendCode(String phone, String nameCode, int lang_type,String sign);

        void register(String account, String phone, String pwd, String code, int lang_code,String sign);

        void bindAccount(String pwd, String code, String passportId, int lang_code);
        /**
         * Changes the password: the user's passport id and token, the new password, the old one.
         */
        void changePassword(String pwd, String code, String passportId, String sign);
    }

}
