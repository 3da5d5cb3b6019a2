package com.taldatec.mars24.ui.myassets;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.SaveBean;

/**
 * Saving and deleting a holding. Both report success through onSaveSuccess.
 */
public interface MyAssetsContract {

    interface View2 extends BaseView<Presenter> {

        void showLoading();

        void onSaveSuccess();
    }

    interface Presenter extends BasePresenter {

        void saveAsset(SaveBean saveBean);

        void deleteAsset(SaveBean saveBean);
    }
}
