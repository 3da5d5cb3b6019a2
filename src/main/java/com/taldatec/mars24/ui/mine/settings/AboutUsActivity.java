/*
 * Shows a static about-us screen. The base activity supplies the toolbar from the binding and
 * inflates the layout, which this screen uses without loading any data.
 */
package com.taldatec.mars24.ui.mine.settings;

import android.support.v7.widget.Toolbar;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.databinding.AppBarTitleBinding;

public class AboutUsActivity extends BaseActivity<AppBarTitleBinding> {
    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    /**
     * Returning true lets the user close this screen with the base activity's swipe-back gesture.
     */
    @Override
    protected boolean isSetSwipeBack() {
        return true;
    }
}
