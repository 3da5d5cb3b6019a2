/*
 * Shows one coin's details from a CoinInfo passed as the "coinInfo" parcelable extra. initData
 * binds it to the layout. initView fills the title, release date, first website, first explorer
 * and name.
 */
package com.taldatec.mars24.ui.quotes.details;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.data.bean.CoinInfo;
import com.taldatec.mars24.databinding.CoinInfoBindingBase;
import com.taldatec.mars24.utils.DateUtils;

public class CoinDetailsActivity extends BaseActivity<CoinInfoBindingBase> {
    private CoinInfo coinInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_details;
    }

    @Override
    protected Toolbar getToolBar() {
        return null;
    }

    @Override
    protected boolean isSetSwipeBack() {
        return true;
    }

    @Override
    public void initData() {
        // initView uses coinInfo without a null check, so the extra must be present.
        coinInfo = getIntent().getParcelableExtra("coinInfo");
        mViewBinding.setCoinInfo(coinInfo);
    }

    @Override
    public void initView() {
        mViewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinDetailsActivity.this.onBackPressed();
            }
        });

        // The coin_name format string takes the Chinese name, then the English name.
        mViewBinding.titleText.setText(String.format(getResources().getString(R.string.coin_name),
                coinInfo.getCn_name(),coinInfo.getEn_name()));

        mViewBinding.releaseTimeText.setText(DateUtils.formatDate(coinInfo.getRelease_time(), DateUtils.RELEASE_TIME_PATTERN));

        // Both fields hold comma-separated lists, and only the first entry is shown: "a.org,b.org"
        // displays "a.org".
        String[] websites = coinInfo.getWebsites().split(",");
        String[] explorers = coinInfo.getExplorer().split(",");
        if (websites.length > 0) {
            mViewBinding.projectLocText.setText(websites[0]);
        }
        if (explorers.length > 0) {
            mViewBinding.blockLocText.setText(explorers[0]);
        }

        mViewBinding.dNameText.setText(coinInfo.getName());
    }
}
