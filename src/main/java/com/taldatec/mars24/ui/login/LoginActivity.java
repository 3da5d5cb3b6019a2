/*
 * Sets up the login screen around the ToolbarBinding layout. BaseActivity gets the layout id and
 * the toolbar from the overrides here, swipe-back is off, and the up arrow finishes the activity.
 */
package com.taldatec.mars24.ui.login;

import android.support.v7.widget.Toolbar;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.databinding.ToolbarBinding;

/**
 * The login screen: activity_login holds LoginActivityFragment, which does the work and closes
 * the screen once the user is logged in.
 */
public class LoginActivity extends BaseActivity<ToolbarBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    protected boolean isSetSwipeBack() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Shows the up arrow in the action bar; onSupportNavigateUp closes the screen when it is
        // tapped.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
