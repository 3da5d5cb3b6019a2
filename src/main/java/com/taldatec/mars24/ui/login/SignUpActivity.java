/*
 * Hosts SignUpActivityFragment and titles the toolbar for the mode in the SIGN_TYPE extra: 1 is
 * registration, 2 is forgot password and 3 is change password.
 */
package com.taldatec.mars24.ui.login;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.databinding.TitleBarBindingBase;

public class SignUpActivity extends BaseActivity<TitleBarBindingBase> {
    private int signType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signup;
    }

    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Defaults to 1, registration, when the extra is absent.
        signType = intent.getIntExtra("SIGN_TYPE", 1);
    }

    @Override
    public void initView() {
        SignUpActivityFragment fragment = (SignUpActivityFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The fragment gets the mode here so it can show the matching fields. A value outside 1 to
        // 3 leaves the title unset.
        fragment.setSignType(signType);
        switch (signType) {
            case 1:
                mViewBinding.tvTitle.setText("注册");
                break;
            case 2:
                mViewBinding.tvTitle.setText("忘记密码");
                break;
            case 3:
                mViewBinding.tvTitle.setText("修改密码");
                break;
        }
        mViewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected boolean isSetSwipeBack() {
        return true;
    }
}
