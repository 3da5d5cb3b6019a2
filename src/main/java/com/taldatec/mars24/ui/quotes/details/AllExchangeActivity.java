/*
 * Lists the exchanges of one coin, page by page, with the coin id and an optional quote currency
 * taken from the intent. initData reads the extras. initView builds the list and, when a coin id
 * is present, creates a QuotesDetailPresenter with this activity as its exchange view and requests
 * page 1. Each page arrives in showExchanges and is appended to the adapter. Pull-to-refresh
 * empties the list and reloads page 1, and load-more requests the next page.
 */
package com.taldatec.mars24.ui.quotes.details;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.data.bean.Exchange;
import com.taldatec.mars24.data.repository.MarketRepository;
import com.taldatec.mars24.databinding.RecyclerToolbarBindingBase;
import com.taldatec.mars24.ui.quotes.chart.CoinDetailContract;

import java.util.List;

public class AllExchangeActivity extends BaseActivity<RecyclerToolbarBindingBase> implements CoinDetailContract.ExchangeView{

    private InfoAdapter exchangeAdapter;
    private String coinId;
    /**
     * The last page requested, starting at 1.
     */
    private int currentPage = 1;
    private QuotesDetailPresenter coinDetailPresenter;
    private String quoteCurrency = "USD";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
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
        // initView relies on coinId and quoteCurrency read here, both for the presenter and for
        // the adapter's currency.
        coinId = getIntent().getStringExtra("coinId");
        // Without the extra the USD default stays.
        String type = getIntent().getStringExtra("type");
        if (type != null) {
            quoteCurrency = type;
        }

    }

    @Override
    public void initView() {
        mViewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        setupRecyclerView();

        // coinDetailPresenter is created only here, and the refresh and load-more listeners call
        // it; without a coin id the list offers neither.
        if (!TextUtils.isEmpty(coinId)) {
            fetchExchanges(coinId);
        }

    }

    private void fetchExchanges(String coinId) {
        // null is passed for the coin view, since this screen acts only as the exchange view.
        coinDetailPresenter = new QuotesDetailPresenter(null, this, new MarketRepository(), coinId);
        coinDetailPresenter.loadExchanges(coinId, currentPage, 20);
    }



    private void setupRecyclerView() {
        // Both gestures are enabled only when a coin id exists, the same condition under which
        // coinDetailPresenter is created.
        mViewBinding.dealRecyclerView.setPullRefreshEnabled(!TextUtils.isEmpty(coinId));
        mViewBinding.dealRecyclerView.setLoadingMoreEnabled(!TextUtils.isEmpty(coinId));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mViewBinding.dealRecyclerView.setLayoutManager(linearLayoutManager);
        exchangeAdapter = new InfoAdapter(quoteCurrency);
        mViewBinding.dealRecyclerView.setAdapter(exchangeAdapter);
        exchangeAdapter.notifyDataSetChanged();
        mViewBinding.dealRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Emptying the adapter first lets the reloaded page 1 replace the list, since
                // showExchanges only appends.
                exchangeAdapter.clear();
                currentPage = 1;
                coinDetailPresenter.loadExchanges(coinId, 1, 20);
            }

            @Override
            public void onLoadMore() {
                // Pre-increment, so after page 1 this asks for page 2; currentPage advances before
                // the result is known.
                coinDetailPresenter.loadExchanges(coinId, ++currentPage, 20);
            }
        });

    }

    @Override
    public void setPresenter(CoinDetailContract.Presenter presenter) {
        setDetailPresenter(presenter);
    }

    @Override
    public void showExchanges(List<Exchange> exchanges) {
        // Both calls are made because this one callback ends either a refresh or a load-more.
        mViewBinding.dealRecyclerView.loadMoreComplete();
        mViewBinding.dealRecyclerView.refreshComplete();
        // Appends, so successive pages build up in one list.
        exchangeAdapter.addAll(exchanges);
        exchangeAdapter.notifyDataSetChanged();
    }

    public void setDetailPresenter(CoinDetailContract.Presenter presenter) {
    }

}
