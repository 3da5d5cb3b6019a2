/*
 * A screen for adding or editing one coin entry. initData reads a CoinDetailBean from the intent
 * extra "COIN_DETAILS" and picks the title from its type: "2" gives the edit title, and anything
 * else gives the insert title. initView installs the toolbar, adds an EditCoinFragment built from
 * that bean and creates a MyAssetsPresenter with the fragment and a new AssetSaveRepository. The
 * finish button asks the fragment to save, and the back button behaves like the system back
 * action.
 */
package com.taldatec.mars24.ui.myassets;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.data.bean.CoinDetailBean;
import com.taldatec.mars24.data.repository.AssetSaveRepository;
import com.taldatec.mars24.databinding.ToolbarBindingBase;
import com.taldatec.mars24.utils.FragmentUtils;

public class EditCoinActivity extends BaseActivity<ToolbarBindingBase> implements View.OnClickListener {
    private EditCoinFragment editFragment;
    private CoinDetailBean coinDetail;

    @Override
    public void initData() {
        // The extra has to be present, because getType is called on it right away.
        coinDetail = (CoinDetailBean) getIntent().getSerializableExtra("COIN_DETAILS");
        if ("2".equals(coinDetail.getType())) {
            mViewBinding.titleText.setText(R.string.edit_coin);
        } else {
            mViewBinding.titleText.setText(R.string.insert_coin);
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(mViewBinding.toolbar);
        android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        mViewBinding.finishText.setOnClickListener(this);
        mViewBinding.backButton.setOnClickListener(this);

        // The null check keeps this instance from adding a second fragment if initView runs again.
        // initView passes coinDetail to the fragment, so coinDetail has to be set by this point.
        if (editFragment == null) {
            editFragment = EditCoinFragment.newInstance(coinDetail);
            FragmentUtils.addFragment(getSupportFragmentManager(), editFragment, R.id.fragment);
            AssetSaveRepository assetSaveRepository = new AssetSaveRepository();
            new MyAssetsPresenter(editFragment, assetSaveRepository);
        }
    }

    @Override
    protected boolean isSetSwipeBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_coin;
    }

    @Override
    protected Toolbar getToolBar() {
        return mViewBinding.toolbar;
    }

    @Override
    public void onClick(View v) {
        // Back calls onBackPressed. Finish hands over to the fragment's save, which validates the
        // form and submits it; nothing happens if the fragment was never created.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                if (editFragment == null) {
                    return;
                }
                editFragment.save();
                break;
            default:
                break;
        }
    }
}
