/*
 * Defines the calls between the main screen and its presenter: the presenter checks for updates
 * and shows the update dialog, and the view receives the update result or an error message to show
 * as a toast.
 */
package com.taldatec.mars24.ui.main.presenter;

import android.app.Activity;

import com.taldatec.mars24.base.BasePresenter;
import com.taldatec.mars24.base.BaseView;
import com.taldatec.mars24.data.bean.UpdateBean;

import java.lang.ref.WeakReference;

/**
 * Contract between MainActivity (View) and MainPresenter.
 */
public interface MainContract {

    interface Presenter extends BasePresenter {
        void checkUpdate(String downloadId,String updateType,int versionCode);
        void showUpdateDialog(WeakReference<Activity> activity,boolean needUpdate);
    }

    interface View extends BaseView<Presenter> {
        void showUpdate(UpdateBean updateBean);
        void showToast(String toast);
    }
}
