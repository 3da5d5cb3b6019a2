/*
 * Shows one channel's news feed in a list with pull to refresh and load more; for channel 0 it
 * also adds a header with an image banner and a horizontal strip of topics. The fragment is the
 * view side of NewsContract: it asks its presenter to subscribe or to load pages, and the
 * presenter answers through showNews, showEmpty, showBanner, showTopics and the error methods.
 * Loading is lazy: loadData subscribes only when the layout is prepared, the fragment is visible
 * and no first load has finished, and hideLoading marks the first load done. The isLoadingMore
 * flag, set by the list callbacks, decides whether showNews replaces the list or appends to it.
 */
package com.taldatec.mars24.ui.news.news;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseActivity;
import com.taldatec.mars24.base.BaseFragment;
import com.taldatec.mars24.base.OnItemClickListener;
import com.taldatec.mars24.data.bean.Cover;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.bean.NewsTopicItem;
import com.taldatec.mars24.databinding.BannerBinding;
import com.taldatec.mars24.databinding.RecyclerViewBinding;
import com.taldatec.mars24.ui.login.shareandlogin.b.ShareData;
import com.taldatec.mars24.ui.news.detail.WebActivity;
import com.taldatec.mars24.ui.news.news.newslist.NewsContract;
import com.taldatec.mars24.utils.BannerImageLoader;
import com.taldatec.mars24.view.CatchLinearLayoutManager;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment<RecyclerViewBinding>
        implements NewsContract.View {
    private static final String TAG = NewsFragment.class.getSimpleName();

    // 频道ID
    private int channelId;
    // 新闻列表适配器
    private NewsListAdapter newsAdapter;

    // 是否是ViewPager的子Fragment
    private boolean isViewPager;

    /**
     * Number of the last page requested. Pull to refresh and retry reset it to 1, and each
     * load-more raises it by one before asking.
     */
    private int page = 1;

    /**
     * Stays true until hideLoading runs, so every loadData call while visible and prepared
     * subscribes again until the first load completes.
     */
    private boolean isFirstLoad = true;


    private NewsContract.Presenter newsPresenter;

    private BannerBinding headerBinding;

    private View mHeaderView;

    /**
     * True while a load-more request is pending, so showNews appends instead of clearing the list.
     */
    private boolean isLoadingMore;

    private Gson gson = new Gson();

    /**
     * The same list instance is handed to topicAdapter, so showTopics refills it in place and then
     * only needs to notify.
     */
    private List<NewsTopicItem> topicItems = new ArrayList<>();
    private NewsTopicAdapter topicAdapter;

    @Override
    public void setPresenter(NewsContract.Presenter presenter) {
        setNewsPresenter(presenter);
    }


    /**
     * @param channelId 频道ID
     * @return Fragment
     */
    public static NewsFragment newInstance(int channelId) {
        // Fragments built here are always marked as ViewPager children, so onActivityCreated does
        // not set the visible flag for them.
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CHANNEL_ID", channelId);
        bundle.putBoolean("IS_VIEWPAGER", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // 获取频道ID
            channelId = getArguments().getInt("CHANNEL_ID");
            isViewPager = getArguments().getBoolean("IS_VIEWPAGER");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.layout_news_header, null, false);
        initHeaderAndList();
        // 设置布局为已Prepared
        mIsPrepared = true;
        // Outside a ViewPager the fragment counts itself visible at once, so the loadData call
        // below can subscribe immediately.
        if (!isViewPager){
            mIsVisible = true;
        }
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    private void initHeaderAndList() {
        // Only channel 0 gets the banner and topic header; other channels show the plain list and
        // leave topicAdapter unset.
        if (channelId == 0) {
            mHeaderView = headerBinding.getRoot();
            headerBinding.banner.setBannerStyle(4);
            bindingView.recyclerView.addHeaderView(mHeaderView);
            CatchLinearLayoutManager layoutManager = new CatchLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            headerBinding.recyclerView.setLayoutManager(layoutManager);
            topicAdapter = new NewsTopicAdapter(topicItems);
            headerBinding.recyclerView.setAdapter(topicAdapter);
            topicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onClick(Object o, int position) {
                    NewsTopicItem item = (NewsTopicItem) o;
                    if (item != null) {
                        // Type 1 asks the presenter for a detail page, which comes back through
                        // showShareUrl or showDetailError. Types above 2 open TopicTypeActivity
                        // with the type, id and title as extras. Any other type, such as 2 or 0,
                        // does nothing.
                        if (item.type == 1) {
                            newsPresenter.loadDetail(item.type, item.id, item.topicName);
                        } else if (item.type > 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("TOPIC_TYPE", item.type);
                            bundle.putString("TOPIC_ID", item.id);
                            bundle.putString("TOPIC_TITLE", item.topicName);
                            ((BaseActivity) getActivity()).startActivity(TopicTypeActivity.class, bundle);
                        }
                    }
                }
            });
        }
        bindingView.recyclerView.setPullRefreshEnabled(true);
        // True if you want to load more data from the server
        bindingView.recyclerView.setLoadingMoreEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        bindingView.recyclerView.setLayoutManager(layoutManager);

        newsAdapter = new NewsListAdapter(channelId);
        bindingView.recyclerView.setAdapter(newsAdapter);
        bindingView.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the flag makes showNews replace the list instead of appending to it,
                // and paging starts over. Pages hold 20 items.
                isLoadingMore = false;
                page = 1;
                newsPresenter.loadNews(1, 20, channelId);
            }

            @Override
            public void onLoadMore() {
                isLoadingMore = true;
                updateLastId();
                // With page at 1 this requests page 2 and leaves page at 2, whatever the request's
                // outcome.
                newsPresenter.loadNews(++page, 20, channelId);
            }
        });
        mIsFirst = false;
    }

    // 以列表最后一条新闻的发布时间作为加载更多的起点
    private void updateLastId() {
        // Reads the item at position getItemCount() - 1, so it expects at least one news item to
        // be loaded already.
        long time = ((News) newsAdapter.getData().get(newsAdapter.getItemCount() - 1)).getPublishTime();
        newsPresenter.setLastId(time);
    }

    // The error view's retry loads page 1 again, which replaces the list as a pull to refresh does.
    @Override
    protected void onRefresh() {
        isLoadingMore = false;
        page = 1;
        if (newsPresenter != null) {
            newsPresenter.subscribe();
        }
    }

    @Override
    protected void onInvisible() {
        // Auto play stops while the fragment is hidden; loadData restarts it each time it runs,
        // whether or not it fetches data.
        if (headerBinding != null && headerBinding.banner != null) {
            headerBinding.banner.stopAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void loadData() {
        if (headerBinding != null && headerBinding.banner != null) {
            headerBinding.banner.startAutoPlay();
        }
        // Subscribing waits for both flags, and mIsPrepared is only set after the header and list
        // are built, so the presenter's callbacks find newsAdapter in place.
        if (mIsVisible && mIsPrepared) {
            if (isFirstLoad) {
                if (newsPresenter != null) {
                    newsPresenter.subscribe();
                }
                Log.i(TAG, "loadData: ");
            }
        }
    }

    @Override
    public void showNews(final List<News> newsList) {
        // On a refresh or the first load, the list is cleared before the new page is added; on
        // load-more, the page is appended. Both list indicators are ended whichever kind of load
        // it was.
        if (!isLoadingMore) {
            newsAdapter.clear();
        }
        bindingView.recyclerView.loadMoreComplete();
        bindingView.recyclerView.refreshComplete();
        newsAdapter.addAll(newsList);
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        // 加载数据为空
        bindingView.recyclerView.loadMoreComplete();
        // An empty result ends whichever indicator is showing and marks the list as having no more
        // data; page keeps the value already requested.
        bindingView.recyclerView.refreshComplete();
        bindingView.recyclerView.setNoMore(true);
    }


    @Override
    public void hideLoading() {
        showContentView();
        // Clearing isFirstLoad here stops later loadData calls from subscribing again.
        isFirstLoad = false;
    }

    @Override
    public void showBanner(final List<News> newsList, List<String> urlList, List<String> titles) {
        headerBinding.banner.setImageLoader(new BannerImageLoader())//设置图片加载器
                .setImages(urlList)//设置图片集合
                .setDelayTime(5000)//设置轮播时间
                .setBannerTitles(titles)//设置标题集合（当banner样式有显示title时）
                .start();
        headerBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner position indexes newsList directly, so urlList and titles must follow
                // the same order as newsList. An empty or unparsable cover gives share data with
                // no picture.
                News news = newsList.get(position);
                String id = news.getId();
                int channelId = news.getChannelId();
                String coverPic = news.getCoverPic();
                Cover cover = gson.fromJson(coverPic, Cover.class);
                String detailAppUrl = "http://m.newsportal.example/details-app.html?id=" + id + "&channelId=" + channelId;
                ShareData shareData = new ShareData(news.getTitle(), news.getSynopsis(), detailAppUrl,
                        cover == null ? null : cover.getWap_small(), 0);
                NewsActivity.loadUrl(getContext(), detailAppUrl, id, channelId, shareData, NewsActivity.class);
            }
        });
    }

    @Override
    public void showError() {
        super.showError();
    }

    @Override
    public void showTopics(List<NewsTopicItem> items) {
        // The whole topic strip is replaced rather than merged with earlier topics.
        topicItems.clear();
        topicItems.addAll(items);
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTopicError(String msg) {
        showShort(msg);
    }

    @Override
    public void showShareUrl(String url, String title) {
        // A null or empty title falls back to the live_show string resource.
        WebActivity.loadUrl(getActivity(), url, TextUtils.isEmpty(title) ? getString(R.string.live_show) : title,
                WebActivity.class);
    }

    @Override
    public void showDetailError(String msg) {
        showShort(msg);
    }

    public void setNewsPresenter(NewsContract.Presenter newsPresenter) {
        this.newsPresenter = newsPresenter;
    }

}
