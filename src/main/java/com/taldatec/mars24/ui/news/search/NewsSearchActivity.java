/*
 * Hosts the search screen: it reuses the fragment already in contentFrame or creates one from the
 * SEARCH_TYPE intent extra, then binds a new NewsSearchPresenter to it.
 */
package com.taldatec.mars24.ui.news.search;

import android.support.v7.widget.Toolbar;

import com.taldatec.mars24.R;
import com.taldatec.mars24.databinding.FrameContainerBinding;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.utils.FragmentUtils;

/**
 * Description: 新闻搜索界面 Activity
 */
public class NewsSearchActivity extends BaseActivity<FrameContainerBinding> {

    @Override
    public void initView() {

        // On recreation the fragment manager already holds the fragment, so no second copy is
        // added; the fragment then reads its type from its own retained arguments.
        NewsSearchFragment newsSearchFragment = (NewsSearchFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        String searchType = "";
        if (newsSearchFragment == null) {
            // 创建fragment
            searchType = getIntent().getStringExtra("SEARCH_TYPE");
            newsSearchFragment = NewsSearchFragment.newInstance(searchType);
            FragmentUtils.addFragment(getSupportFragmentManager(), newsSearchFragment, R.id.contentFrame);

        }

        // 创建Presenter
        MarketRepository repository = new MarketRepository();
        // A fresh presenter is made on every initView, including after recreation; its constructor
        // calls setPresenter, so the fragment holds it and no reference is kept here.
        new NewsSearchPresenter(newsSearchFragment, repository);
    }

    @Override
    public void initData() {
        // 此方法不需要

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_search;
    }

    @Override
    protected Toolbar getToolBar() {
        return null;
    }

    @Override
    protected boolean isSetSwipeBack() {
        return false;
    }
}
