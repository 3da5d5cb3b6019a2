/*
 * Pairs the profile-edit view and presenter: the presenter sends nickname or introduction updates
 * with passport id and token, and reports back through the view's success and error callbacks.
 */
package com.taldatec.mars24.ui.mine.infoedit;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;

public interface InfoEditContract {

    interface View extends BaseView<Presenter> {
        void onSaveSuccess(String message);

        void onSaveError( String message);
    }

    interface Presenter extends BasePresenter {
        void updateNickname(String passportId, String token,String nickName);
        void updateIntroduce(String passportId, String token,String introduce);
    }

}
