/*
 * Declares the contract between the flash list screen and its presenter: the presenter loads a
 * page of flashes, and the view shows them, an empty state, the content or an error.
 */
package com.taldatec.mars24.ui.news.flash;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.Flash;

import java.util.List;

public interface FlashContract {
    interface FlashView extends BaseView<FlashPresenter> {
        void showError();

        void showContentView();

        void showEmptyView();

        void showFlashes(List<Flash> data);
    }

    interface FlashPresenter extends BasePresenter {
        void loadFlashes(int page, int pageSize, Long lastClickTime, String passportId);
    }
}
