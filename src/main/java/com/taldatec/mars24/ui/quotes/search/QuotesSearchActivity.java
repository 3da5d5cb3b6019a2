/*
 * Hosts the market search screen: initData reads a SearchBean from the intent extra
 * "COIN_SEARCH_TYPE", reuses the fragment the fragment manager restored into contentFrame or adds
 * a new one built from that bean, and wires a new QuotesSearchPresenter with a fresh
 * MarketRepository to it. initView sets up the cancel button and picks the title from the bean's
 * type, so it depends on initData having filled searchType first.
 */
package com.taldatec.mars24.ui.quotes.search;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.data.bean.SearchBean;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.databinding.CancelTitleBinding;
import com.taldatec.mars24.utils.FragmentUtils;

/**
 * 行情搜索页
 */
public class QuotesSearchActivity extends BaseActivity<CancelTitleBinding> {


    /**
     * The fragment in contentFrame; initData creates and adds one only when the fragment manager
     * has not restored it.
     */
    QuotesSearchFragment searchFragment;

    /**
     * Type taken from the bean; it stays null when no bean was passed, and initView then leaves
     * the layout's title as it is.
     */
    private String searchType;

    @Override
    public void initData() {
        SearchBean searchBean = (SearchBean) getIntent().getSerializableExtra("COIN_SEARCH_TYPE");

        if (searchBean != null) {
            searchType = searchBean.getType();
        }

        searchFragment = (QuotesSearchFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (searchFragment == null) {
            searchFragment = QuotesSearchFragment.newInstance(searchBean);
            FragmentUtils.addFragment(getSupportFragmentManager(), searchFragment, R.id.contentFrame);
        }

        // The presenter is not kept here; its constructor calls setPresenter on the fragment,
        // which holds it. A new one is built even when the fragment was restored.
        MarketRepository marketRepository = new MarketRepository();
        new QuotesSearchPresenter(searchFragment, marketRepository);
    }

    @Override
    public void initView() {
        mViewBinding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips finish when the activity is already finishing or destroyed, for example on
                // a second tap.
                if (!isFinishing() && !isDestroyed())
                    finish();
            }
        });
        if ("QUOTES".equals(searchType))
            mViewBinding.titleText.setText("行情搜索");
        else if ("CHOOSE_COIN".equals(searchType))
            mViewBinding.titleText.setText("选择货币");
        else if ("EXCHANGE_COIN".equals(searchType))
            mViewBinding.titleText.setText("选择交易所");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_quotes_search;
    }

    @Override
    protected boolean isSetSwipeBack() {
        return false;
    }

    @Override
    protected Toolbar getToolBar() {
        return null;
    }


}
