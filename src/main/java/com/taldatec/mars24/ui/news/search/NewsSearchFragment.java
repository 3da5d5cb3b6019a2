/*
 * Runs the search screen for one search type taken from its arguments. For TYPE_NEWS it shows hot
 * words and saved history until the user submits a keyword, then pages results into an
 * XRecyclerView through the presenter; TYPE_QUOTES only gets a QuotesAdapter, and nothing here
 * searches or pages for it. The refresh flag is set true by a new search or any text edit and
 * false by load-more, and showNews uses it to choose between replacing and extending the list.
 * Search history is kept in Hawk under the VISITOR key, newest first, with at most five entries.
 */
package com.taldatec.mars24.ui.news.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.databinding.SearchBinding;
import com.taldatec.mars24.base.BaseFragment;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.ui.news.news.NewsListAdapter;
import com.taldatec.mars24.ui.quotes.quotes.QuotesAdapter;
import com.taldatec.mars24.utils.DensityUtils;
import com.taldatec.mars24.utils.KeyboardUtils;
import com.taldatec.mars24.utils.ToastUtils;
import com.taldatec.mars24.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: NewsSearchFragment
 */

public class NewsSearchFragment extends BaseFragment<SearchBinding> implements NewsSearchContract.View {
    /**
     * 搜索类型
     */
    private String searchType;
    /**
     * 搜索类型的fragment的新闻适配器
     */
    private NewsListAdapter newsAdapter;

    /**
     * Set as the list adapter only when searchType is TYPE_QUOTES.
     */
    private QuotesAdapter quotesAdapter;

    /**
     * 搜索界面生命周期的管理类
     */
    private NewsSearchContract.Presenter presenter;

    /**
     * 新闻 页码
     */
    private int page = 1;

    /**
     * 上拉下拉的标记
     */
    private boolean refresh = true;


    /**
     * Called from the presenter's constructor and only stores the reference, so presenter is null
     * until NewsSearchActivity creates one.
     */
    @Override
    public void setPresenter(NewsSearchContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    /**
     * newInstance constructor for creating fragment with arguments
     */
    public static NewsSearchFragment newInstance(String type) {
        // The type goes into the arguments bundle so that it survives fragment recreation, when
        // onCreate reads it back.
        NewsSearchFragment fragment = new NewsSearchFragment();
        Bundle args = new Bundle();
        args.putString("SEARCH_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SEARCH_TYPE must be supplied, because initView and loadData call equals on searchType.
        if (getArguments() != null) {
            searchType = getArguments().getString("SEARCH_TYPE");
        }
    }

    /**
     * initView wires the views before loadData can start the hot-word request whose callback fills
     * them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showContentView();
        initView();
        mIsPrepared = true;
        loadData();
    }


    private void initView() {

        initSearchState();

        bindingView.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(view);
                getActivity().finish();
            }
        });
        bindingView.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search key is consumed when the keyword is non-empty; any other action, or
                // an empty keyword (after a toast), is left to default editor handling.
                return actionId == EditorInfo.IME_ACTION_SEARCH && doSearch();

            }
        });
        // Pull-to-refresh is off, so paging happens only through load-more.
        bindingView.recyclerView.setPullRefreshEnabled(false);
        bindingView.recyclerView.setLoadingMoreEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);

        if (searchType.equals("TYPE_NEWS")) {
            newsAdapter = new NewsListAdapter(0);
            bindingView.recyclerView.setAdapter(newsAdapter);
        } else if (searchType.equals("TYPE_QUOTES")) {
            quotesAdapter = new QuotesAdapter();
            bindingView.recyclerView.setAdapter(quotesAdapter);
        }
        bindingView.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // refresh is cleared first so showNews appends instead of replacing; page is
                // pre-incremented, so after the first search this asks for page 2 with 20 items,
                // using the keyword re-read from the box.
                refresh = false;
                if (searchType.equals("TYPE_NEWS")) {
                    String keyword = bindingView.etSearch.getText().toString().trim().replace(" ", "");
                    presenter.search(++page, 20, keyword);
                }
            }
        });
        bindingView.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the in-memory history and stores the empty list under VISITOR, so the
                // next showHotWords hides the history block as well.
                historyWords.clear();
                Hawk.put("VISITOR", historyWords);
                setGone(bindingView.llSearchHistory);
            }
        });

        bindingView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit marks the next results as a fresh list and cancels pending requests;
                // once the box is empty, ignoring surrounding spaces, the presenter reloads the
                // hot words.
                refresh = true;
                unsubscribePresenter();
                if (TextUtils.isEmpty(bindingView.etSearch.getText().toString().trim())
                        && presenter != null) {
                    presenter.subscribe();
                }
            }
        });
    }

    private void unsubscribePresenter() {
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    /**
     * An empty keyword shows a toast and returns false; a non-empty one returns true even when
     * searchType is not TYPE_NEWS or no presenter is attached, and in those cases nothing is
     * searched.
     */
    private boolean doSearch() {
        KeyboardUtils.hideKeyboard(bindingView.etSearch);
        String keyword = getKeyword();

        if (!TextUtils.isEmpty(keyword)) {
            if (searchType.equals("TYPE_NEWS")) {
                if (presenter != null) {
                    // History is saved before the request, so a keyword is kept whether or not it
                    // finds results.
                    refresh = true;
                    saveHistory(keyword);
                    presenter.search(1, 20, keyword);
                }
            }
        } else {
            ToastUtils.showToast("输入不能为空");
            return false;
        }
        return true;
    }

    /**
     * 保存搜索历史到本地
     */
    private void saveHistory(String keyword) {
        // A repeated keyword moves to the front; a new one is added at the front, dropping the
        // last entry first once five are stored. For example, with [a,b,c,d,e], saving f gives
        // [f,a,b,c,d], and saving c then gives [c,f,a,b,d].
        List<String> historyWords = loadHistory();
        if (historyWords.contains(keyword)) {
            historyWords.remove(keyword);
            historyWords.add(0, keyword);
        } else if (historyWords.size() > 4) {
            historyWords.remove(historyWords.size() - 1);
            historyWords.add(0, keyword);
        } else {
            historyWords.add(0, keyword);
        }
        Hawk.put("VISITOR", historyWords);
    }

    private List<String> loadHistory() {
        List<String> list = new ArrayList<String>();
        // The empty list passed in is returned when nothing is stored yet; saveHistory changes the
        // returned list and writes it back.
        List<String> visitors = Hawk.get("VISITOR", list);
        return (ArrayList<String>) visitors;
    }

    private void initSearchState() {
        // Starts with the tip and the results hidden and the keyboard open; showHotWords, showNews
        // or showEmpty then chooses what is shown.
        getmActivity().setGone(bindingView.tip);
        getmActivity().setGone(bindingView.recyclerView);
        getmActivity().openSoftKeyboard(bindingView.etSearch);
    }

    private String getKeyword() {
        // Inner spaces are removed as well, so "a b" is searched as "ab".
        return bindingView.etSearch.getText().toString().trim().replace(" ", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause stops pending search or hot-word results from reaching the views once
        // the screen is paused.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    protected void loadData() {
        // Only TYPE_NEWS loads hot words, and nothing loads while no presenter is attached.
        if (searchType.equals("TYPE_NEWS")) {
            if (presenter != null) {
                // 加载新闻行情的热词
                presenter.subscribe();
            }
        }
    }

    @Override
    public void showNews(List<News> newsList) {
        // A null or empty page ends paging with setNoMore and leaves the current list and its
        // visibility as they were.
        if (newsList == null || newsList.isEmpty()) {

            bindingView.recyclerView.setNoMore(true);
            return;
        }
        // A new search replaces the list and pages from page 1 again with load-more on, while
        // load-more appends.
        if (refresh) {
            newsAdapter.clear();
            page = 1;
            bindingView.recyclerView.setNoMore(false);
        }
        showListState();
        // Both completion calls run so the list's loading indicator stops whether the request came
        // from a search or from load-more.
        bindingView.recyclerView.loadMoreComplete();
        bindingView.recyclerView.refreshComplete();
        newsAdapter.addAll(newsList);
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        // No matches, and any failure, hide the hot-word area and the list and show only the tip.
        setGone(bindingView.llSearchRoot);
        setGone(bindingView.recyclerView);
        setVisible(bindingView.tip);
    }

    /**
     * showEmpty, showListState and showEmptyState each leave exactly one of llSearchRoot, tip and
     * recyclerView visible.
     */
    public void showListState() {
        setGone(bindingView.llSearchRoot);
        setGone(bindingView.tip);
        setVisible(bindingView.recyclerView);
    }

    /**
     * The idle state used while hot words and history are shown.
     */
    public void showEmptyState() {
        setGone(bindingView.recyclerView);
        setGone(bindingView.tip);
        setVisible(bindingView.llSearchRoot);
    }

    /**
     * 软键盘搜索下面的热词
     */
    private List<String> hotWords = new ArrayList<String>();
    /**
     * In-memory copy of the stored history; showHotWords reloads it from Hawk and the clear button
     * empties it.
     */
    private List<String> historyWords = new ArrayList<String>();

    /**
     * Rebuilds both chip rows on every call, hot words from the argument and history from Hawk,
     * and replaces any earlier FlowLayout so that repeated loads do not stack up.
     */
    @Override
    public void showHotWords(final List<String> hotWordList) {
        showEmptyState();
        hotWords.clear();
        hotWords.addAll(hotWordList);
        FlowLayout flowLayout = new FlowLayout(getmActivity(), 0);
        for (int i = 0; i < hotWords.size(); i++) {
            final TextView tv = new TextView(getmActivity());
            // 11dp by 8dp padding and a single line capped at 7 ems with an ellipsis, so long
            // words are cut short to fit the flow.
            tv.setPadding(DensityUtils.dp2px(getmActivity(), 11), DensityUtils.dp2px(getmActivity(), 8),
                    DensityUtils.dp2px(getmActivity(), 11), DensityUtils.dp2px(getmActivity(), 8));
            tv.setBackground(getResources().getDrawable(R.drawable.tv_search_hot_bg));
            tv.setText(hotWordList.get(i));
            tv.setTextSize(12);
            tv.setSingleLine();
            tv.setMaxEms(7);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setText runs the text watcher first, which cancels pending requests and sets
                    // refresh, so the search issued next is the one kept and it replaces the list;
                    // commas are stripped, and the word is not added to history from here.
                    bindingView.etSearch.setText(tv.getText());
                    bindingView.etSearch.setSelection(tv.getText().length());
                    presenter.search(1, 20, tv.getText().toString().trim().replace(",", ""));
                    KeyboardUtils.hideKeyboard(view.getContext());
                }
            });
            flowLayout.addView(tv);
        }

        //清空重新显示
        bindingView.llHotRoot.removeAllViews();
        bindingView.llHotRoot.addView(flowLayout);

        // The old list is emptied before the field points at the stored one, so from here on only
        // the copy loaded from Hawk is used.
        historyWords.clear();
        historyWords = Hawk.get("VISITOR", new ArrayList<String>());
        // With no history the history block is hidden, and llSearchRoot keeps the visibility that
        // showEmptyState gave it.
        if (historyWords == null || historyWords.size() == 0) {
            setGone(bindingView.llSearchHistory);
        } else {
            setVisible(bindingView.llSearchHistory);
            FlowLayout historyFlowLayout = new FlowLayout(getmActivity(), 0);
            for (int i = 0; i < historyWords.size(); i++) {
                final TextView tv = new TextView(getmActivity());
                tv.setPadding(DensityUtils.dp2px(getmActivity(), 11), DensityUtils.dp2px(getmActivity(), 8),
                        DensityUtils.dp2px(getmActivity(), 11), DensityUtils.dp2px(getmActivity(), 8));
                tv.setBackground(getResources().getDrawable(R.drawable.tv_search_hot_bg));
                tv.setText(historyWords.get(i));
                tv.setTextSize(12);
                tv.setSingleLine();
                tv.setMaxEms(7);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Acts like a hot-word chip; searching from history does not reorder the
                        // stored list.
                        bindingView.etSearch.setText(tv.getText());
                        bindingView.etSearch.setSelection(tv.getText().length());
                        presenter.search(1, 20, tv.getText().toString().trim().replace(",", ""));
                        KeyboardUtils.hideKeyboard(view.getContext());
                    }
                });
                historyFlowLayout.addView(tv);
            }
            bindingView.llHistoryRoot.removeAllViews();
            bindingView.llHistoryRoot.addView(historyFlowLayout);
            getmActivity().setVisible(bindingView.llSearchRoot);
        }
    }


    /**
     * 绑定Presenter
     */
    public void attachPresenter(NewsSearchContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_search;
    }


}
