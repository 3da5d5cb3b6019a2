/*
 * Pairs the profile screen's presenter and view. The presenter takes sign-in and update-check
 * requests, and the view receives the bonus, the collection counts, the sign-in reward, update
 * info and toast text back from it.
 */
package com.taldatec.mars24.ui.mine;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.Bonus;
import com.taldatec.mars24.data.bean.CollectNum;
import com.taldatec.mars24.data.bean.UpdateBean;

public interface MineContract {
    interface MineContractPresenter extends BasePresenter {
        void signIn(String passportId, String token);
        /**
         * build is the installed version code, and the view later compares it with the build in
         * the returned UpdateBean.
         */
        void checkUpdate(String version, String appType, int build);
    }

    interface MineContractView extends BaseView<MineContractPresenter> {
        void showBonus(Bonus bonus);

        void showCollectNum(CollectNum collectNum);

        /**
         * reward is what this sign-in earned, not the new overall total.
         */
        void showSignInSuccess(int reward);

        void showUpdateDialog(UpdateBean appUpdateBean);

        void showToast(String message);
    }
}
