/*
 * Shows a web page in the base class's web container, with a toolbar and, for recommended pages, a
 * share bar. The share bar's three capture buttons start disabled. They are enabled when a
 * "WEB_LOADED" event arrives on mRxManager, so they can only be used after the page has loaded.
 * Sharing or saving captures the WebView into one JPEG, which is kept in the file field and reused
 * while it exists and holds at least 50 bytes. Sharing passes that file's path to
 * WechatShareHandler, and saving asks the media scanner to index the file.
 */
package com.taldatec.mars24.ui.news.detail;

import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseWebActivity;
import com.taldatec.mars24.databinding.ShareFragmentBindingBase;
import com.taldatec.mars24.ui.login.shareandlogin.c.ShareImage;
import com.taldatec.mars24.ui.login.shareandlogin.wechat.WechatShareHandler;
import com.taldatec.mars24.utils.BitmapUtils;
import com.taldatec.mars24.utils.ToastUtils;

import java.io.File;

public class WebActivity extends BaseWebActivity<ShareFragmentBindingBase> implements View.OnClickListener {

    /**
     * Last captured page image. It is null until the first share or save, and after that both
     * getSharePath and saveToGallery reuse it.
     */
    private File file;

    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(mViewBinding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // mIsRecommend comes from the base class, and only recommended pages get the share bar and
        // the load listener.
        if (mIsRecommend) {
            setVisible(mViewBinding.llShareRoot);
            initButtons();
            // The listener ignores the url payload and only re-enables the buttons that
            // initButtons disabled; enabling them a second time does no harm.
            mRxManager.on("WEB_LOADED", new Consumer() {
                @Override
                public void accept(Object url) {
                    onWebLoaded((String) url);
                }

                public void onWebLoaded(String url) {
                    mViewBinding.circle.setEnabled(true);
                    mViewBinding.wechat.setEnabled(true);
                    mViewBinding.save.setEnabled(true);
                }
            });
        } else {
            setGone(mViewBinding.llShareRoot);
        }

        // TextUtils.isEmpty treats null like an empty string, so either case leaves the title the
        // layout already shows.
        if (!TextUtils.isEmpty(mTitle)) {
            mViewBinding.title.setText(mTitle);
        }

    }

    /**
     * Disables the capture buttons until the page loads, hides the app bar, shows share and save
     * and hides copy. The back row in the share bar finishes the activity through onClick.
     */
    private void initButtons() {
        mViewBinding.circle.setEnabled(false);
        mViewBinding.wechat.setEnabled(false);
        mViewBinding.save.setEnabled(false);

        mViewBinding.appBar.setVisibility(View.GONE);
        mViewBinding.share.setVisibility(View.VISIBLE);
        mViewBinding.copy.setVisibility(View.GONE);
        mViewBinding.save.setVisibility(View.VISIBLE);
        mViewBinding.wechat.setOnClickListener(this);
        mViewBinding.circle.setOnClickListener(this);
        mViewBinding.save.setOnClickListener(this);
        mViewBinding.llBack.setOnClickListener(this);
    }


    @Override
    public FrameLayout getWebViewContent() {
        return mViewBinding.container;
    }

    @Override
    public void onClick(View v) {
        // netError() is a base-class check; while it returns true every click is dropped, back
        // included.
        if (netError()) return;

        // share target: 0 for the wechat button, 1 for the circle button
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.wechat:
                new WechatShareHandler(this,null).share(new ShareImage(getSharePath()), 0);
                break;
            case R.id.circle:
                new WechatShareHandler(this,null).share(new ShareImage(getSharePath()), 1);

                break;
            // saveToGallery runs to completion, capturing first if needed, before the toast
            // appears; the scan broadcast it sends is handled asynchronously by the system.
            case R.id.save:
                saveToGallery();
                ToastUtils.show("图片已保存");
                break;
            default:
                break;
        }

    }

    /**
     * The reuse check looks only at the file, so a second share sends the same image even if the
     * page has changed since the first capture.
     */
    private String getSharePath() {
        // capture the page again when there is no usable image file yet
        if (file == null || !file.exists() || file.length() < 50) {
            Bitmap bitmap = BitmapUtils.captureWebView(mAgentWeb.getWebCreator().getWebView());
            file = BitmapUtils.saveAsJpeg(bitmap, "share_spread.jpg");
        }
        return file.getAbsolutePath();
    }

    /**
     * Uses the same capture-or-reuse rule as getSharePath, writing to share_spread.jpg, then
     * broadcasts a scan request so gallery apps can list the file.
     */
    private void saveToGallery() {
        if (file == null || !file.exists() || file.length() < 50) {
            Bitmap bitmap = BitmapUtils.captureWebView(mAgentWeb.getWebCreator().getWebView());
            file = BitmapUtils.saveAsJpeg(bitmap, "share_spread.jpg");
        }
        Uri uri = Uri.fromFile(file);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }
}
