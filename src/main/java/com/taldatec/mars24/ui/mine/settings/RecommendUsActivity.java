/*
 * Shows a static recommend-us screen. Its toolbar and layout come from the base activity, and it
 * sets up no views or data of its own.
 */
package com.taldatec.mars24.ui.mine.settings;

import android.support.v7.widget.Toolbar;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.databinding.RecommendUsBinding;

public class RecommendUsActivity extends BaseActivity<RecommendUsBinding> {
    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_us;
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
