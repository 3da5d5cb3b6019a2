/*
 * Drives the search screen: it reads type and coinId from its arguments, sends keyword searches,
 * next pages and the default followed-plus-hot list to the presenter, and renders what comes back.
 * QUOTES searches only on the keyboard's search action. CHOOSE_COIN and EXCHANGE_COIN also search
 * while typing, debounced, and an empty keyword falls back to the default list. The shared fields
 * page, needClearList and hasCollectionHeader are set before each request. showCoins reads them to
 * decide whether to replace or append rows and whether the adapter shows section labels. Every
 * request first checks that the presenter has been set.
 */
package com.taldatec.mars24.ui.quotes.search;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.app.MarsApplication;
import com.taldatec.mars24.base.BaseFragment;
import com.taldatec.mars24.base.OnItemClickListener;
import com.taldatec.mars24.data.bean.Coin;
import com.taldatec.mars24.data.bean.LocalUser;
import com.taldatec.mars24.data.bean.SearchBean;
import com.taldatec.mars24.databinding.SearchEditBinding;
import com.taldatec.mars24.ui.quotes.details.QuotesDetailsActivity;
import com.taldatec.mars24.utils.KeyboardUtils;
import com.taldatec.mars24.utils.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 行情搜索Fragment
 */

public class QuotesSearchFragment extends BaseFragment<SearchEditBinding> implements QuotesSearchContract.QuotesSearchView {

    /**
     * 1-based page of the current keyword; search resets it to 1 and onLoadMore pre-increments it,
     * so the first load-more asks for page 2.
     */
    private int page = 1;
    private QuotesSearchAdapter searchAdapter;
    private String type;
    /**
     * True only after loadDefaultList runs with a logged-in user; search and onLoadMore reset it,
     * and showCoins hands it to the adapter.
     */
    private boolean hasCollectionHeader;


    @Override
    public void setPresenter(QuotesSearchContract.SearchPresenter presenter) {
        setSearchPresenter(presenter);
    }

    private QuotesSearchContract.SearchPresenter searchPresenter;

    /**
     * The bean may be null; it is stored under the same key the activity reads from its intent.
     */
    public static QuotesSearchFragment newInstance(SearchBean searchBean) {
        QuotesSearchFragment fragment = new QuotesSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("COIN_SEARCH_TYPE", searchBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * type must be set before initView, which gives it to the adapter; loadData comes last so the
     * list views and adapter exist.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();
        SearchBean searchBean = (SearchBean) getArguments().getSerializable("COIN_SEARCH_TYPE");

        if (searchBean != null) {
            type = searchBean.getType();
        }

        if (searchBean != null) {
            coinId = searchBean.getCoinId();
        }

        // An unknown or missing type leaves searchOnTextChange false and the hint unchanged.
        if ("QUOTES".equals(type)) {
            searchOnTextChange = false;
            bindingView.etSearch.setHint("请输入关键词");
        } else if ("CHOOSE_COIN".equals(type)) {
            searchOnTextChange = true;
            bindingView.etSearch.setHint("请输入货币名称");
        } else if ("EXCHANGE_COIN".equals(type)) {
            searchOnTextChange = true;
            bindingView.etSearch.setHint("请输入交易所名称");
        }
        initView();
        mIsPrepared = true;
        loadData();
    }

    /**
     * When true, the next non-empty result replaces the list instead of appending to it; new
     * searches, typing and the clear button set it, and onLoadMore clears it.
     */
    private boolean needClearList;
    //搜索是否在edittext内容改变时触发，用于区分选择货币等页面
    private boolean searchOnTextChange;
    private io.reactivex.disposables.Disposable searchDisposable;
    //防抖动时长，单位毫秒
    private long debounceMillis = 300;
    private String coinId;

    private void initView() {
        // Emptying the text also fires afterTextChanged, so for CHOOSE_COIN and EXCHANGE_COIN the
        // default list reloads; for QUOTES the list just stays empty.
        bindingView.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.etSearch.setText("");
                needClearList = true;
                searchAdapter.clear();
                searchAdapter.notifyDataSetChanged();
                bindingView.clear.setVisibility(View.GONE);
            }
        });
        //搜索框纯文本搜索
        bindingView.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A network error or an empty keyword consumes the action without searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getmActivity().netError()) {
                        return true;
                    }
                    String keyword = getKeyword();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.showToast("输入不能为空");
                        return true;
                    }
                    KeyboardUtils.hideKeyboard(bindingView.etSearch);

                    needClearList = true;
                    // Cancelling first stops a pending debounce timer or an in-flight request from
                    // delivering older results after the new ones.
                    cancelSearch();
                    search();
                }
                return false;
            }
        });

        bindingView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    bindingView.clear.setVisibility(View.VISIBLE);
                } else {
                    bindingView.clear.setVisibility(View.GONE);
                }
                needClearList = true;
                if (searchOnTextChange) {
                    cancelSearch();
                    // Empty text (spaces only count as empty) searches at once, which loads the
                    // default list. Otherwise each keystroke cancels the previous timer, so typing
                    // b, t, c 100 ms apart sends a single search 300 ms after c.
                    if (TextUtils.isEmpty(bindingView.etSearch.getText().toString().trim())) {
                        search();
                    } else
                        searchDisposable = Observable.timer(debounceMillis, TimeUnit.MILLISECONDS)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Consumer() {
                                    @Override
                                    public void accept(Object o) {
                                        onDebounced((Long) o);
                                    }

                                    public void onDebounced(Long aLong) {
                                        search();
                                    }
                                });
                }
            }
        });


        // Pull-to-refresh stays off; load-more stays off until a keyword search enables it.
        bindingView.recyclerView.setPullRefreshEnabled(false);
        bindingView.recyclerView.setLoadingMoreEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        bindingView.recyclerView.setLayoutManager(mLayoutManager);
        searchAdapter = new QuotesSearchAdapter();
        searchAdapter.setType(type);

        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(Object bean, int position) {
                openCoin((Coin) bean, position);
            }

            // QUOTES opens the detail screen; the picker types put the coin in the activity's
            // result under EDIT_COIN_CONTENT and close the activity.
            public void openCoin(Coin coin, int position) {
                if ("QUOTES".equals(type)) {
                    Intent intent = new Intent(getContext(), QuotesDetailsActivity.class);
                    intent.putExtra("coin", coin);
                    QuotesSearchFragment.this.startActivity(intent);
                } else if ("EXCHANGE_COIN".equals(type) ||
                        "CHOOSE_COIN".equals(type)) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("EDIT_COIN_CONTENT", coin);
                    getmActivity().setResult(Activity.RESULT_CANCELED, resultIntent);
                    getmActivity().finish();
                }
            }
        });

        bindingView.recyclerView.setAdapter(searchAdapter);


        bindingView.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            // Appends the next page of the same keyword, 20 at a time, with the same request shape
            // the first page used.
            @Override
            public void onLoadMore() {
                if (searchPresenter != null) {
                    hasCollectionHeader = false;
                    needClearList = false;
                    if ("QUOTES".equals(type)) {
                        LocalUser localUser = MarsApplication.getLocalUser();
                        String keyword = getKeyword();
                        searchPresenter.searchCoins(0, ++page, 20, keyword, 0, localUser == null ? null : localUser.getPassportId());
                    } else if ("CHOOSE_COIN".equals(type)) {
                        String keyword = getKeyword();
                        searchPresenter.searchCoinsByName(keyword, ++page, 20);
                    } else if ("EXCHANGE_COIN".equals(type)) {
                        String keyword = getKeyword();
                        searchPresenter.searchExchanges(coinId, keyword, ++page, 20);
                    }
                }
            }
        });
    }

    /**
     * Disposes the debounce timer and clears every subscription the presenter holds, which also
     * drops an in-flight default-list load.
     */
    private void cancelSearch() {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            //取消
            searchDisposable.dispose();
        }
        if (searchPresenter != null)
            searchPresenter.unsubscribe();
    }

    /**
     * Starts a fresh first page; for the picker types, an empty keyword goes to loadDefaultList
     * instead, which turns load-more off again.
     */
    private void search() {
        page = 1;
        bindingView.recyclerView.setLoadingMoreEnabled(true);
        String keyword = getKeyword();
        hasCollectionHeader = false;
        if (searchPresenter != null) {
            if ("QUOTES".equals(type)) {
                LocalUser localUser = MarsApplication.getLocalUser();
                searchPresenter.searchCoins(0, 1, 20, keyword, 0, localUser == null ? null : localUser.getPassportId());
            } else if ("CHOOSE_COIN".equals(type)) {
                if (TextUtils.isEmpty(keyword)) {
                    loadDefaultList();
                } else
                    searchPresenter.searchCoinsByName(keyword, 1, 20);
            } else if ("EXCHANGE_COIN".equals(type)) {
                if (TextUtils.isEmpty(keyword)) {
                    loadDefaultList();
                } else
                    searchPresenter.searchExchanges(coinId, keyword, 1, 20);

            }
        }
    }

    @NonNull
    private String getKeyword() {
        // Trims the text and removes inner spaces, so " bit coin " becomes "bitcoin".
        return bindingView.etSearch.getText().toString().trim().replace(" ", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops pending work so no result arrives while the fragment is paused.
        cancelSearch();
    }

    @Override
    protected void loadData() {
        loadDefaultList();
    }

    /**
     * 关注列表、热门列表
     */
    private void loadDefaultList() {
        // The default list is a single unpaged request: category 1, page 1, 10 entries, no
        // keyword.
        bindingView.recyclerView.setLoadingMoreEnabled(false);
        if (searchPresenter != null) {
            LocalUser localUser = MarsApplication.getLocalUser();
            // Without a logged-in user the flag is left unchanged and passportId is sent as null.
            if (localUser != null)
                hasCollectionHeader = true;
            searchPresenter.loadCoinsWithCollection(1, 1, 10, null, 0, localUser == null ? null : localUser.getPassportId());
        }
    }


    /**
     * A null or empty list only marks the end of paging and leaves the rows and the empty tip as
     * they are. Otherwise the tip is hidden, the loading indicators stop, the list is replaced or
     * appended according to needClearList, and the header flag is passed on.
     */
    @Override
    public void showCoins(List<Coin> coins) {
        if (coins == null || coins.isEmpty()) {
            bindingView.recyclerView.setNoMore(true);
        } else {
            bindingView.tip.setVisibility(View.GONE);
            bindingView.recyclerView.setVisibility(View.VISIBLE);
            bindingView.recyclerView.loadMoreComplete();
            bindingView.recyclerView.refreshComplete();
            if (needClearList) {
                searchAdapter.clear();
            }

            searchAdapter.addAll(coins);
            searchAdapter.setShowCollectionHeader(hasCollectionHeader);
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the list and shows the tip; the next non-empty showCoins reverses this.
     */
    @Override
    public void showEmpty() {
        bindingView.tip.setVisibility(View.VISIBLE);
        bindingView.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public String getType() {
        return type;
    }


    public void setSearchPresenter(QuotesSearchContract.SearchPresenter searchPresenter) {
        this.searchPresenter = searchPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quotes_search;
    }

}
