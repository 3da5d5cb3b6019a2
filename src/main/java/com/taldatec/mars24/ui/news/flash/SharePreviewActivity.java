/*
 * Shows a large-image preview of the item passed in the launching intent, with buttons to share it
 * through WeChat with scene 0 or 1, ask the media scanner to index its saved file, or go back.
 * initData reads the ShareData and wires the buttons through initViewState, and initView builds
 * the ShareCallback that WechatShareHandler calls when a share ends. On success the callback may
 * request a share bonus and show the amount in a toast. That request joins the activity's
 * CompositeDisposable, which onDestroy clears.
 */
package com.taldatec.mars24.ui.news.flash;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.databinding.LargeImageBinding;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.ui.login.shareandlogin.c.ShareImage;
import com.taldatec.mars24.ui.login.shareandlogin.b.ShareData;
import com.taldatec.mars24.ui.login.shareandlogin.c.LoginCallback;
import com.taldatec.mars24.ui.login.shareandlogin.wechat.WechatShareHandler;
import com.taldatec.mars24.utils.PrefsUtils;
import com.taldatec.mars24.utils.StatusBarUtils;
import com.taldatec.mars24.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class SharePreviewActivity extends BaseActivity<LargeImageBinding> implements View.OnClickListener {


    /**
     * Null leaves the screen with no image and no click handlers.
     */
    private ShareData mShareBean;
    private ShareCallback shareListener;
    /**
     * Shared with ShareCallback, which adds the bonus request to it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_preview;
    }

    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    protected boolean isSetSwipeBack() {
        return true;
    }

    @Override
    public void initData() {
        mShareBean = (ShareData) getIntent().getSerializableExtra("EDIT_COIN_CONTENT");
        if (mShareBean != null) {
            initViewState();
            // The getTitle() value is passed where the decoder factory takes a file path and is
            // also what gets shared as the image; saving uses getFilePath() instead.
            mViewBinding.largeImage.setImage(new com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory(mShareBean.getTitle()));
        }
    }

    private void initViewState() {
        // Only the share and save controls show and copy is hidden; the four layouts registered
        // here are the ones onClick switches on by id.
        mViewBinding.appBar.setVisibility(View.GONE);
        mViewBinding.shareLayout.setVisibility(View.VISIBLE);
        mViewBinding.copyLayout.setVisibility(View.GONE);
        mViewBinding.saveLayout.setVisibility(View.VISIBLE);
        mViewBinding.wechatLayout.setOnClickListener(this);
        mViewBinding.circleLayout.setOnClickListener(this);
        mViewBinding.saveLayout.setOnClickListener(this);
        mViewBinding.backLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setSupportActionBar(mViewBinding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null){
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        StatusBarUtils.setColor(this, Color.TRANSPARENT, null);

        // ShareCallback keeps the mShareBean reference it gets now, so it only sees the bean if
        // initData has already run.
        shareListener = new ShareCallback(mShareBean, mCompositeDisposable, this);
    }

    @Override
    public void onClick(View v) {
        // Every tap, back included, is ignored while netError() is true or when there is no bean.
        if (netError()){
            return;
        }
        if (mShareBean == null){
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.circle:
                // Both share buttons use the same handler and differ only in the final scene
                // argument.
                new WechatShareHandler(this, shareListener)
                        .share(new ShareImage(mShareBean.getTitle()), 1);
                break;
            case R.id.wechat:
                new WechatShareHandler(this, shareListener)
                        .share(new ShareImage(mShareBean.getTitle()), 0);
                break;
            case R.id.save:
                // The toast comes first and no file is written here; the broadcast only asks the
                // media scanner to index the file already at getFilePath().
                ToastUtils.show("下载成功");
                Uri uri = Uri.fromFile(new File(mShareBean.getFilePath()));
                // 发送广播，通知刷新图库的显示
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // clear() disposes a pending bonus request so its toast cannot fire after the screen is
        // gone, while keeping the container usable.
        super.onDestroy();
        //销毁在onDestroy方法中进行
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }

    /**
     * Static, with only a weak activity reference, so a pending share callback does not keep a
     * finished activity in memory.
     */
    private static class ShareCallback implements LoginCallback {

        private CompositeDisposable mCompositeDisposable;
        private ShareData mShareBean;
        private WeakReference<BaseActivity> activityRef;

        public ShareCallback(ShareData shareBean, CompositeDisposable compositeDisposable, SharePreviewActivity activity) {
            mShareBean = shareBean;
            mCompositeDisposable = compositeDisposable;
            activityRef = new WeakReference<BaseActivity>(activity);
        }


        @Override
        public void onSuccess(HashMap<String, Object> loginInfo) {
            LocalUser localUser = MarsApplication.getLocalUser();

            // Gives up if the activity has been collected or either captured reference is null.
            if (activityRef.get() == null ||mShareBean == null || mCompositeDisposable == null){
                return;
            }
            // 获取分享奖励
            if (localUser != null && PrefsUtils.getBoolean(activityRef.get(), "HAS_LOGIN") &&
                    mShareBean.isLoggedIn()
                    && !TextUtils.isEmpty(mShareBean.getUserId())) {
                // Sent only when a local user exists, the HAS_LOGIN preference is true, and the
                // bean reports being logged in with a non-empty user id; the amount in the
                // response is shown in a toast.
                mCompositeDisposable.add(RetrofitClient.getService(1)
                        .increaseBonus(4, localUser.getPassportId(), mShareBean.getUserId())
                        .compose(RxHelper.transform())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) {
                                showShareReward(integer);
                            }

                            public void showShareReward(Integer nst){
                                ToastUtils.show("分享成功 NST+" + nst);
                            }
                        }, new Consumer<Throwable>() {
                            // Supplying an error consumer drops a failed request quietly instead
                            // of passing it to RxJava's global error handler, which crashes by
                            // default.
                            @Override
                            public void accept(Throwable throwable) {

                            }
                        }));
            }
        }

        /**
         * A failed or cancelled share shows nothing.
         */
        @Override
        public void onError() {

        }

        @Override
        public void onCancel() {

        }
    }
}
