/*
 * Builds the settings screen. It hides the account rows when the saved HAS_LOGIN flag is false and
 * shows the app's version name. From here the user can open the password screen or log out. Text
 * size editing is always hidden.
 */
package com.taldatec.mars24.ui.mine.settings;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.databinding.SettingsBinding;
import com.taldatec.mars24.ui.login.SignUpActivity;
import com.taldatec.mars24.ui.mine.MineFragment;
import com.taldatec.mars24.utils.DeviceUtils;
import com.taldatec.mars24.utils.PrefsUtils;

public class SettingActivity extends BaseActivity<SettingsBinding> {

    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    public void initView() {
        // A missing preference counts as not logged in here, in which case both the
        // change-password row and logout are hidden.
        if (!PrefsUtils.getBoolean(this, "HAS_LOGIN")){
            mViewBinding.modifyPasswordLayout.setVisibility(View.GONE);
            mViewBinding.logoutText.setVisibility(View.GONE);
        }
        // This row is hidden whatever the login state, so its empty click handler below never
        // runs.
        mViewBinding.modifyTextSizeLayout.setVisibility(View.GONE);
        mViewBinding.modifyPasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, SignUpActivity.class);
                // SignUpActivity is opened with the SIGN_TYPE extra set to 3.
                intent.putExtra("SIGN_TYPE", 3);
                startActivity(intent);
            }
        });
        mViewBinding.modifyTextSizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mViewBinding.logoutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout is handed to MineFragment's static helper, with this activity as its
                // argument.
                MineFragment.logout(SettingActivity.this);
            }
        });
        // The version name is read at runtime through DeviceUtils and placed after a fixed label.
        mViewBinding.versionText.setText("版本号："+ DeviceUtils.getVersionName(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isSetSwipeBack() {
        return true;
    }
}
