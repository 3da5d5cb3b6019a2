/*
 * Checks for an app update through the repository, reports back to the view and shows the update
 * dialog when asked. The constructor hands itself to the view through setPresenter; the
 * subscription made in checkUpdate sits in a composite that unsubscribe clears. A result goes to
 * view.showUpdate, which works out needUpdate and calls back into showUpdateDialog; an error goes
 * to view.showToast with its message.
 */
package com.taldatec.mars24.ui.main.presenter;

import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.taldatec.mars24.data.bean.UpdateBean;
import com.taldatec.mars24.data.repository.UpdateRepository;
import com.taldatec.mars24.utils.PrefsUtils;

import java.lang.ref.WeakReference;

public class MainPresenter implements MainContract.Presenter {
    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable;
    private MainContract.View view;
    private UpdateRepository repository;
    /**
     * Kept so the button handlers can dismiss the dialog they belong to.
     */
    private AlertDialog alertDialog;

    public MainPresenter(MainContract.View view,UpdateRepository repository) {
        this.view = view;
        this.repository = repository;
        this.view.setPresenter(this);
        mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void checkUpdate(String downloadId,String updateType,int versionCode) {
        // The subscription is kept so unsubscribe can cancel a check still in flight.
        mCompositeDisposable.add(repository.checkUpdate(downloadId,updateType,versionCode)
                .subscribe(new Consumer<UpdateBean>() {
                    @Override
                    public void accept(UpdateBean updateBean) throws Exception {
                        handleUpdate(updateBean);

                    }

                    private void handleUpdate(UpdateBean updateBean){
                        view.showUpdate(updateBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showToast(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void showUpdateDialog(WeakReference<Activity> weakActivity, boolean needUpdate) {

        Activity activity = weakActivity.get();
        if(activity == null || activity.getIntent() == null){
            return;
        }

        // Reads the build the view put in the intent just before calling here; 1 is used when the
        // extra is absent.
        int currentVersion = activity.getIntent().getIntExtra("UPADTE_CURRENT_VERSION", 1);

        // With needUpdate false nothing is shown.
        if (needUpdate) {
            alertDialog = new AlertDialog.Builder(activity)
                    .setTitle("App版本更新")
                    .setMessage("是否更新到最新版本？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            //点击取消按钮，忽略当前更新的版本
                            PrefsUtils.putInt(activity, "INGORE_APK_VERSION", currentVersion);
                            // Once stored, showUpdate computes false for this same build, since it
                            // is no longer above the ignored version.
                            alertDialog.dismiss();

                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            alertDialog.dismiss();
                            // Confirm opens this page with ACTION_VIEW in whatever app on the
                            // device handles it.
                            Uri uri = Uri.parse("https://www.pgyer.com/example_android");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                        }
                    })
                    .show();//显示此对话框
        }
    }
}
