package com.taldatec.mars24.ui.myassets;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.AssetsInfo;
import com.taldatec.mars24.data.bean.ListAssestBean;

/**
 * Declares what the asset screen's presenter and view must provide to each other.
 */
public interface MyAssetsActivityContract {

    /**
     * Methods the asset screen calls to request income, one asset's detail, or deletion of an
     * asset; the passport id and token identify the user.
     */
    interface MyAssetsPresenter extends BasePresenter {
        void loadIncome(String passportId);

        void loadAssetDetail(String itemId, String passportId, String token);

        void deleteAsset(String itemId, String passportId, String token);
    }

    /**
     * Only the three load methods of the presenter call back into showIncome, showAssetDetail,
     * showDeleteSuccess and showLoadError.
     */
    interface MyAssetsView extends BaseView<MyAssetsPresenter> {
        /**
         * Each show method receives one presenter answer; showLoadError has no argument, so the
         * view cannot tell which request failed.
         */
        void showAssetDetail(AssetsInfo assetsInfo);

        void showIncome(ListAssestBean listAssestBean);

        void showDeleteSuccess();

        void showLoadError();
    }
}
