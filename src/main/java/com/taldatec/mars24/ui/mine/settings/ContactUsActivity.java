/*
 * Shows a contact page where each tapped row copies one fixed text to the system clipboard and
 * confirms it with a short toast. The clipboard service is fetched once in initView, and all four
 * click handlers share it. Nothing is loaded or sent over the network.
 */
package com.taldatec.mars24.ui.mine.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.databinding.ToolbarLayoutBindingBase;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity<ToolbarLayoutBindingBase> {
    /**
     * Obtained in initView, so the click handlers only work after initView has run.
     */
    private ClipboardManager clipboardManager;
    /**
     * Shared by all four handlers and replaced on every tap. Only the clip built by the most
     * recent tap stays here.
     */
    private ClipData clipData;
    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    public void initView() {
        // This is looked up before any listener is attached, so no click can reach a null manager.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        mViewBinding.wechatPublicNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clip label is "text" in every handler. Only the copied value differs between
                // the rows.
                clipData = ClipData.newPlainText("text", "example_account");
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(view.getContext(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });
        mViewBinding.weiboLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clipData = ClipData.newPlainText("text", "示例账号");
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(view.getContext(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });
        mViewBinding.qqGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clipData = ClipData.newPlainText("text", "100000000");
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(view.getContext(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });
        mViewBinding.businessCooperationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clipData = ClipData.newPlainText("text", "13000000000");
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(view.getContext(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initData() {

    }

    /**
     * Returning true lets the user close this screen with the base activity's swipe-back gesture.
     */
    @Override
    protected boolean isSetSwipeBack() {
        return true;
    }
}
