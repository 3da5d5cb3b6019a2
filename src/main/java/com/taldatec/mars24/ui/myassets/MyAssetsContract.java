package com.taldatec.mars24.ui.myassets;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.SaveBean;

/**
 * Saving a new holding and updating one. Both report success through onSaveSuccess.
 */
public interface MyAssetsContract {

    interface View extends BaseView<Presenter> {

        void showLoading();

        void onSaveSuccess();
    }

    interface Presenter extends BasePresenter {

        void saveAsset(SaveBean saveBean);

        void updateAsset(SaveBean saveBean);
    }
}
