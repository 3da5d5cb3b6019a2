/*
 * Pairs the registration view and presenter: the presenter sends verification codes, registers,
 * and recovers and changes passwords, while the view hears success or failure messages, with code
 * sending reported separately through onCodeSent and onCodeError.
 */
package com.taldatec.mars24.ui.login.auth;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;

public interface RegisterContract {
    interface RegisterView extends BaseView<RegisterPresenter> {

        void onSuccess(String s);

        void onFailure(String s);

        void onCodeError(String s);

        /**
         * Takes no argument, so nothing from the send result reaches the view.
         */
        void onCodeSent();
    }

    interface RegisterPresenter extends BasePresenter {
        void sendCode(String countryCode, String phone, int signType, String graphCode);

        void register(String phone, String nickname, String password, String code, int signType, String inviteCode);

        void recoverPassword(String phone, String password, String code, int signType);
        /**
         * Changes the password: the user's passport id and token, the new password, the old one.
         */
        void changePassword(String passportId, String token, String newPassword, String oldPassword);
    }

}
